/*
 * Holds the game's fixed display strings as public static arrays that callers read by index; no
 * method here reads or changes them. The battle names, descriptions and objectives share one
 * battle index. The ranking, achievement, story and aircraft texts are separate tables with their
 * own lengths, so each needs its own index range.
 */
package com.c.a.battle;

public final class BattleTexts {
    /**
     * Fifteen battles; the index matches the fifteen-entry rows of enemyHealth and the fifteen
     * slots of levelStates.
     */
    public static String[] battleNames = new String[]{"Poland Blitzkrieg", "Battle of Britain", "Fight for Moscow", "Attack on Pearl Harbor",
            "Battle of Coral Island", "Battle of the Atlantic", "Battle of Kursk", "Battle of the Pacific", "Battle of Stalingrad",
            "Battle of Midway", "Battle of Guadalcanal", "Battle of Okinawa", "Normandy Invasion", "Battle of Leyte Gulf", "Battle of Berlin"};
    /**
     * One description per battle, in the same order as battleNames, so battleDescriptions[i] goes
     * with battleNames[i]; both hold fifteen entries. The strings are plain text with no format
     * markers, so they are shown exactly as written.
     */
    public static String[] battleDescriptions = new String[]{
            "In September 1939, Germany invaded Poland. This was the first successful implementation of Blitzkrieg. Poland was lost just in a month. World War 2 broke out!",
            "In July 1940, German army was caught in a dilemma and determined to wage a war on Britain, in order to get the air supremacy. Finally, the war ended up with the failure of Germany.",
            "From October 1941 to January 1942, during Fight for Moscow, Soviet army broke up the attacks from Heeresgruppe Mitte and warred a series of defense battle and offensive battle.",
            "On December 7, 1941, Japanese troops attacked the naval base of the US Pacific Fleet -- Pearl Harbor by air raids and destroyed all American battleships. ",
            "Japan was too eager to launch the Battle of Coral Island, but they never knew this battle was just the start of their failure!",
            "Battle of the Atlantic was the longest and the most complex naval battle in the history of war. It’s among Germany, UK, and US.",
            "Battle of Kursk was one of the decisive battles in the Soviet battlefield during the Second World War. It also was the largest tank battle in the world. ",
            "During the Second World War, Battle of the Atlantic between Allied Nations and Nazi Germany was the longest and the most complex naval battle in the history of war.",
            "Battle of Stalingrad was one of the largest battles in World War 2, including the defense battle of Soviet army and offensive battle of German army about Stalingrad.",
            "Battle of Midway was a famous battle happened in the Pacific .",
            "Battle of Guadalcanal was an unprecedentedly cruel and fierce fight, lasting from August 7, 1942 to January 4, 1943; and more than 20 thousands soldiers died.",
            "At the end of Battle of the Pacific, in early 1945, after capturing Luzon and Iwo Jima, U.S. military decided to capture Okinawa, in order to get the air supremacy of the Ryukyu Islands.",
            "They put 2.88 million soldiers, over 15.7 thousand planes, and more than 6 thousand ships into the battle and finally won.",
            "Battle of Leyte Gulf was the last naval battle in the Pacific. US army got the absolute naval supremacy in the 4-day battle. ",
            "From April 16, 1945 to May 8, 1945, Soviet army declared the last strategic offensive battle in the period of Soviet-German war and captured Berlin with a landslide win."};
    /**
     * Fifteen copies of the same sentence, one per battle index, so changing the objective of one
     * battle means editing only that entry.
     */
    public static String[] battleObjectives = new String[]{"Destroy the enemy!", "Destroy the enemy!", "Destroy the enemy!",
            "Destroy the enemy!", "Destroy the enemy!", "Destroy the enemy!", "Destroy the enemy!", "Destroy the enemy!",
            "Destroy the enemy!", "Destroy the enemy!", "Destroy the enemy!", "Destroy the enemy!", "Destroy the enemy!",
            "Destroy the enemy!", "Destroy the enemy!"};
    /**
     * Sixteen copies of the same sentence, so any index from 0 to 15 reads a valid string.
     */
    public static String[] aircraftObjectives = new String[]{"Damage of aircraft!", "Damage of aircraft!", "Damage of aircraft!",
            "Damage of aircraft!", "Damage of aircraft!", "Damage of aircraft!", "Damage of aircraft!", "Damage of aircraft!",
            "Damage of aircraft!", "Damage of aircraft!", "Damage of aircraft!", "Damage of aircraft!",
            "Damage of aircraft!", "Damage of aircraft!", "Damage of aircraft!", "Damage of aircraft!"};
    /**
     * Ten titles in order from the first to the last; an index from 0 to 9 picks one, and any
     * other index throws ArrayIndexOutOfBoundsException.
     */
    public static String[] rankTitles = new String[]{"Fledgling", "Initial Success", "Defender", "Baron", "Viscount", "Earl", "Marquis", "Duke", "Saviour",
            "God of War"};
    /**
     * Ten texts whose positions match Wallet.achievementUnlocked: entry 0 goes with level1Passed,
     * 1 with bossKilled, 2 with boss15Killed, and entries 3 to 9 name the kill thresholds 500,
     * 1000, 1500, 2500, 3000, 3500 and 6000 that Wallet.updateAchievements checks.
     */
    public static String[] levelAchievements = new String[]{"Pass Level 1!", "Kill a Boss!", "Kill the Boss 15!", "Destroy 500 enemy !",
            "Destroy 1000 enemy !", "Destroy 1500 enemy !", "Destroy 2500 enemy !", "Destroy 3000 enemy !", "Destroy 3500 enemy !",
            "Destroy 6000 enemy !"};
    /**
     * Short labels in the same ten-slot order as levelAchievements; entries 3 to 9 are identical,
     * so only levelAchievements tells the kill-count achievements apart.
     */
    public static String[] achievementNames = new String[]{"Pass Level 1", "Kill a Boss", "Pass Level 15", "Destroy :", "Destroy :", "Destroy :",
            "Destroy :", "Destroy :", "Destroy :", "Destroy :"};
    /**
     * Three story passages, so unlike the battle arrays only indices 0 to 2 are valid here.
     */
    public static String[] storyTexts = new String[]{
            "On January 30, 1933, Hitler took control of the German government, while Poland was in the hands of a group of shortsighted colonels. Hitler ordered to put blitzkrieg attack on Poland! When Germany annexed Austria and dismembered Czechoslovakia, Poland wanted a share but didn’t know itself was just the next target of Germany!",
            "Hitler planned to use fast and robust troops to make a sudden attack on Poland, destroying Polish defense, occupying the western and southern industrial zone of Poland! The collision of horses and tanks is the collision of flesh and steel, the collision of advanced and backward, the collision of ignorance and civilization. When Polish cavalry was crushed under the German tanks, cavalry – the favored one left the stage of military.",
            "Warriors! Why are we here? We are here to fight! We are here for victory! For honor! I hope that we can win this battle! When we win, and when we are old, we will tell our sons and grandsons we win! This is our honor! Now let’s fight! For honor!"};
    /**
     * Four descriptions, valid indices 0 to 3. Every array in this class is public, static and not
     * final, so any code can replace an array or edit its entries at run time.
     */
    public static String[] aircraftDescriptions = new String[]{
            "It has many good qualities: fast speed, heavy armor, and powerful fire! Many US armies have it. ",
            "657km/h level flight speed,fixed weapon including 8 7.7mm-caliber machine guns or 2 20mm machine cannons and 4 machine guns.",
            "It has M-82 14-cylinder air-cooled engine, supercharger, 1268 kilowatts max power, 648km/h speed.",
            "It has 2 20mm HS404 machine cannons at the Nose and 1 7.5mm MAC1934 flexible base machinegun at back. "};
}
