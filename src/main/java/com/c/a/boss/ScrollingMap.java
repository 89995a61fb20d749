/*
 * Draws a vertically scrolling background built from three stacked map regions, with animated
 * obstacles that drift down over it. The constructor queues the map and frame atlases on the
 * shared asset manager; start must be called once they have loaded, because it fetches them and
 * sets ready. Until ready is true, act and draw do nothing. Each update moves every layer down,
 * moves the lowest one to the top once it has scrolled past its height, spawns an obstacle on a
 * fixed frame count, and drops obstacles that are no longer alive.
 */
package com.c.a.boss;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;

/**
 *
 * 滚动地图
 * 
 */
public final class ScrollingMap extends Actor {
	/**
	 *
	 * 帧动画切图集合
	 */
	public static TextureAtlas frameAtlas;
	/**
	 *
	 * 背景切图集合,每次开始画游戏背景时都要获得
	 */
	private static TextureAtlas mapAtlas;
	/**
	 *
	 * 地图滚动效果
	 */
	private TextureRegion mapRegions[];
	/**
	 *
	 * (T)存储滚动地图参数
	 */
	private float[][] layers;
	/**
	 *
	 * 地图滚动速度
	 */
	private float scrollSpeed = 3f;
	/**
	 *
	 * 滚动地图是否初始化完毕
	 */
	private boolean ready = false;
	/**
	 *
	 * 定时器
	 */
	private int spawnTimer = 0;
	/**
	 * Indexed by stage to choose which map atlas (0, 1 or 2) is used; the 35 entries allow stages
	 * 0 to 34.
	 */
	private int mapTypes[] = {0, 1, 2, 1, 2, 0, 2, 0, 1, 0, 2, 1, 0, 2, 0, 1, 2, 1, 0, 0,
		1, 2, 0, 2, 1, 0, 2, 1, 2, 0, 1, 2, 0, 2, 1};
	private int stage = 0;

	public ScrollingMap(int level) {
		stage = level;
		// Level 100 is mapped to stage 2, so it uses mapTypes[2], which is map 2.
		if (stage == 100) {
			stage = 2;
		}

		loadAssets();
	}

	public void loadAssets() {
		ready = false;
		// Loading is only queued here; the atlases exist once the asset manager finishes, which is
		// why the lookup waits for start.
		com.game.loading.LoadingScreen.assetManager.load("map/map" + mapTypes[stage] + ".pack",
				TextureAtlas.class);
		com.game.loading.LoadingScreen.assetManager.load("map/frame.pack", TextureAtlas.class);
	}

	@Override
	public void act(float delta) {
		if (ready) {
			//滚动地图更新
			int i = 0;
			for (i = 0; i < layers.length; i++) {
				// The shift is a fixed 3 units per call and does not scale with delta, so scroll
				// speed follows the frame rate.
				layers[i][0] -= scrollSpeed;
			}
			// Each layer is {y, region index}. Starting from 0 and dropping by 3, a layer of
			// height 800 crosses at -801; the others are then at -1 and 799.
			if (layers[0][0] < -mapRegions[0].getRegionHeight()) {
				float recycled[] = layers[0];
				for (int j = 0; j < 3; j++) {
					if (j + 1 < 3) {
						layers[j] = layers[j + 1];
					}

				}
				layers[2] = recycled;
				// The recycled layer goes 800 above the new middle one, for example 799 + 800 =
				// 1599, which keeps the 800 spacing set up in start.
				layers[2][0] = layers[1][0] + 800f;  // 更新地图到新位置
			}
			/////////////////////////////////////////////////////定时更新//////////////////////////////////////////////////
			if (spawnTimer++ % 400 == 0) {
				// The spawn check uses post-increment, so an obstacle appears on the first ready
				// update and then once every 400 updates.
				FrameScroller n = null;
				// MathUtils.random(3) includes 3, so all four cases can be picked.
				int itemtype = MathUtils.random(3);
				switch (itemtype) {
					case 0: {

						n = new FrameScroller(frameAtlas.createSprites("3"));

						n.setY(800f);
						n.setX(0);

						// Every case starts at y 800 and moves 1600 down over a whole number of
						// seconds from 5 to 10; only case 0 is pinned to x 0.
						n.addAction(Actions.moveBy(0, -1600f, MathUtils.random(5, 10)));
						break;
					}
					case 1: {

						n = new FrameScroller(frameAtlas.createSprites("4"));

						n.setY(800f);
						n.setX(MathUtils.random(10, 470));

						n.addAction(Actions.moveBy(0, -1600f, MathUtils.random(5, 10)));
						break;
					}
					case 2: {

						n = new FrameScroller(frameAtlas.createSprites("1"));

						n.setY(800f);
						n.setX(MathUtils.random(10, 470));

						n.addAction(Actions.moveBy(0, -1600f, MathUtils.random(5, 10)));
						break;
					}
					case 3: {
						n = new FrameScroller(frameAtlas.createSprites("2"));
						n.setY(800f);
						n.setX(MathUtils.random(10, 470));

						n.addAction(Actions.moveBy(0, -1600f, MathUtils.random(5, 10)));
						break;
					}
				}
				obstacles.add(n);
			}

			for (i = 0; i < obstacles.size; i++) {
				((FrameScroller) obstacles.get(i)).act(delta);
			}
			for (i = 0; i < obstacles.size; i++) {
				if (((FrameScroller) obstacles.get(i)).alive == false) {
					// Stepping i back after a removal makes sure the element that shifts into this
					// slot is still checked.
					obstacles.removeIndex(i);
					i--;
				}
			}
			super.act(delta);
		}
	}
	// 初始化地图
	/**
	 *
	 * 随地图移动的帧动画对象
	 */
	private Array obstacles;

	public void start() {
		// Both atlases are fetched again on every start, but regions are cut only on the first
		// call.
		mapAtlas = com.game.loading.LoadingScreen.assetManager.get("map/map" + mapTypes[stage] + ".pack", TextureAtlas.class);
		frameAtlas = com.game.loading.LoadingScreen.assetManager.get("map/frame.pack", TextureAtlas.class);

		// A repeated start keeps the existing regions and scroll positions and only resets the
		// obstacle list.
		if (mapRegions == null) {
			mapRegions = new TextureRegion[3];
			for (int i = 0; i < 3; i++) {
				mapRegions[i] = new TextureRegion(
						mapAtlas.findRegions("map" + mapTypes[stage]).get(
						i));
			}

			//滚动地图
			layers = new float[3][2];
			for (int i = 0; i < 3; i++) {
				// Layers begin stacked at y 0, 800 and 1600, each showing its own region.
				layers[i][0] = i * 800;
				layers[i][1] = i;
			}
		}

		obstacles = new Array();

		ready = true;
	}
	//绘画地图
	@Override
	public void draw(SpriteBatch spriteBatch, float parentAlpha) {
		if (ready) {
			for (int i = 0; i < layers.length; i++) {
				// Layers are drawn before the obstacles so the obstacles appear on top of the map.
				spriteBatch.draw(mapRegions[(int) layers[i][1]], 0, layers[i][0]);
			}
			int i = 0;
			while (i < obstacles.size) {
				((FrameScroller) obstacles.get(i)).draw(spriteBatch, parentAlpha);
				i++;
			}
		}
	}
}
