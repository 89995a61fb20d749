/*
 * Lazily created singleton that loads every sound effect once and keeps one looping music track,
 * reloaded from disk on each switch. switchTrack and setMusicEnabled both call loadTrack and then
 * startMusic. The static musicOn flag gates loading, playing and sound effects.
 */
package com.c.a.g;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public final class MusicManager {

	private static MusicManager instance;
	public static boolean musicOn = true;
	public Music music;
	private Sound[] sounds;
	private String[] musicFiles = {
			"music_0.ogg",
			"music_1.ogg",
			"map_0.ogg",
			"map_1.ogg",
			"map_2.ogg",
			"map_3.ogg",
			"restmenu.ogg"
	};
	private String[] soundFiles = {
			"choose.ogg",
			"eat_0.ogg",
			"eat_1.ogg",
			"bullet.ogg",
			"missile.ogg",
			"warning.ogg",
			"startgame.ogg",
			"boom_0.ogg",
			"boom_1.ogg",
			"skilltouch.ogg",
			"lvup.ogg",
			"xiuli.ogg",
			"boom_2.ogg"
	};
	/**
	 * -1 until the constructor loads track 0; setMusicEnabled(true) reloads this index.
	 */
	private int currentTrack = -1;

	public MusicManager() {
		loadSounds();
		loadTrack(0);
	}

	public static MusicManager getInstance() {
		if (instance == null) {
			instance = new MusicManager();
		}
		return instance;
	}

	private void startMusic() {
		if (musicOn) {
			if (music.isPlaying()) {
				music.stop();
			}
			music.play();
		}
	}

	/**
	 * Disposes the old Music before creating a new one. If musicOn is false, music keeps the
	 * disposed old track or stays null.
	 */
	private void loadTrack(int track) {
		currentTrack = track;
		if (music != null) {
			music.dispose();
		}
		if (musicOn) {
			music = Gdx.audio.newMusic(Gdx.files.internal("music/" + musicFiles[track]));
			music.setLooping(true);
			music.setVolume(15.0F);
		}
	}

	private void loadSounds() {
		sounds = new Sound[soundFiles.length];
		for (int i = 0; i < sounds.length; i++) {
			sounds[i] = Gdx.audio.newSound(Gdx.files.internal("music/" + soundFiles[i]));
		}
	}

	public final void switchTrack(int track) {
		loadTrack(track);
		startMusic();
	}

	public final void setMusicEnabled(boolean enabled) {
		musicOn = enabled;
		if (enabled) {
			loadTrack(currentTrack);
			startMusic();
		} else {
			music.stop();
		}
	}

	public final void disposeAll() {
		if (music != null) {
			music.dispose();
		}
		if (sounds != null) {
			for (int i = 0; i < sounds.length; i++) {
				sounds[i].dispose();
			}
		}
	}

	/**
	 * Stopping first restarts an effect that is already playing. The index is into soundFiles, so
	 * 0 is choose.ogg.
	 */
	public final void playSound(int index) {
		if (musicOn) {
			sounds[index].stop();
			sounds[index].play();
		}
	}
}
