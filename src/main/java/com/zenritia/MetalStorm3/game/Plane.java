/*
 * Holds the state of one plane as package-visible int fields, so classes in the same package can
 * read and change them directly. The five constructors each fill a different subset of fields and
 * leave the rest at 0, so the constructor chosen decides which fields start with meaningful
 * values. No methods act on the fields here.
 */
package com.zenritia.MetalStorm3.game;

public class Plane {
    /**
     * typeId and frame are set by every constructor except the first.
     */
    int typeId = 0;
    int frame = 0;
    int x = 0;
    int y = 0;
    /**
     * No constructor sets state, stateTimer, fireTimer, moveTimer, animTimer, hitCount, dirX,
     * dirY, counter, shotCount, offsetX, offsetY, flash, hitTimer or deathTimer, so every new
     * Plane starts with all of them at 0.
     */
    int state = 0;
    int stateTimer = 0;
    int originX = 0;
    int originY = 0;
    int width = 0;
    int height = 0;
    int range = 0;
    int firePattern = 0;
    int power = 0;
    int group = 0;
    int fireTimer = 0;
    int moveTimer = 0;
    int boxWidth = 0;
    int boxHeight = 0;
    int hp = 0;
    int accel = 0;
    int bonus = 0;
    int animTimer = 0;
    int hitCount = 0;
    int dirX = 0;
    int dirY = 0;
    int counter = 0;
    int shotCount = 0;
    int offsetX = 0;
    int offsetY = 0;
    int flash = 0;
    int hitTimer = 0;
    int deathTimer = 0;
    /**
     * targetX, targetY, turnRate and delay are set only by the first constructor.
     */
    int targetX = 0;
    int targetY = 0;
    int turnRate = 0;
    int delay = 0;

    /**
     * Sets position, hp, boxWidth, boxHeight and power, plus a target point, turnRate and delay.
     * typeId, frame, width and height stay 0.
     */
    public Plane(int x, int y, int hp, int boxWidth, int boxHeight, int power, int targetX, int targetY, int turnRate, int delay) {
        this.x = x;
        this.y = y;
        this.hp = hp;
        this.boxWidth = boxWidth;
        this.boxHeight = boxHeight;
        this.power = power;
        this.targetX = targetX;
        this.targetY = targetY;
        this.turnRate = turnRate;
        this.delay = delay;
    }

    /**
     * Minimal form: type, frame, position, hp, boxWidth and boxHeight. Size, accel and power stay 0.
     */
    public Plane(int typeId, int frame, int x, int y, int hp, int boxWidth, int boxHeight) {
        this.typeId = typeId;
        this.frame = frame;
        this.x = x;
        this.y = y;
        this.hp = hp;
        this.boxWidth = boxWidth;
        this.boxHeight = boxHeight;
    }

    /**
     * Sets every field of the minimal form plus width, height, accel and power; bonus,
     * originX/originY, range, firePattern and group stay 0.
     */
    public Plane(int typeId, int frame, int x, int y, int width, int height, int hp, int accel, int boxWidth, int boxHeight, int power) {
        this.typeId = typeId;
        this.frame = frame;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.hp = hp;
        this.accel = accel;
        this.boxWidth = boxWidth;
        this.boxHeight = boxHeight;
        this.power = power;
    }

    /**
     * Same as the previous constructor with bonus added; no other constructor sets bonus.
     */
    public Plane(int typeId, int frame, int x, int y, int width, int height, int hp, int accel, int boxWidth, int boxHeight, int power, int bonus) {
        this.typeId = typeId;
        this.frame = frame;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.hp = hp;
        this.accel = accel;
        this.boxWidth = boxWidth;
        this.boxHeight = boxHeight;
        this.power = power;
        this.bonus = bonus;
    }

    /**
     * The only constructor that sets originX/originY, range, firePattern and group. accel and bonus
     * stay 0.
     */
    public Plane(int typeId, int frame, int x, int y, int originX, int originY, int width, int height, int hp, int boxWidth, int boxHeight, int range, int firePattern, int power, int group) {
        this.typeId = typeId;
        this.frame = frame;
        this.x = x;
        this.y = y;
        this.originX = originX;
        this.originY = originY;
        this.width = width;
        this.height = height;
        this.hp = hp;
        this.boxWidth = boxWidth;
        this.boxHeight = boxHeight;
        this.range = range;
        this.firePattern = firePattern;
        this.power = power;
        this.group = group;
    }
}
