package com.zenritia.MetalStorm3.game;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

/**
 * Canvas that keeps the enemy shot lists. spawnEnemyShots only appends to enemyBullets and
 * enemyMissiles and reads width and myPlane, so all three must be set before it runs.
 */
public class GameScreen extends Canvas{
	Vector<Plane> enemyBullets;
	Vector<Plane> enemyMissiles;
	Image image;
	int width;
	int bulletSpeed;
	int state;
	Plane myPlane;

	//spawns the boss's bullets and missiles for its current attack pattern and step
	public void spawnEnemyShots(Plane unit){
	// This is reset on every call, so the pattern 1 shots at steps 15 and 16 always use 6 and 5.
	bulletSpeed=7;
		// Nothing fires and step does not advance unless frame is 196 and delay is at most zero.
		// delay is read here but never changed.
		if(unit.frame==196){
			byte weaponX=30;
			byte weaponY=30;
			if(unit.delay<=0){
				// unit.pattern holds one value, so at most one pattern block fires per call.
				// Inside a block, the separate step tests are independent because step also holds
				// one value.
				if(unit.pattern==1){
					// Steps 14, 15 and 16 fire from both unit.x-6 and unit.x+unit.angle, with the
					// pairs (±3,7), (±1,6) and (0,5).
					if(unit.step==14){
						enemyBullets.addElement(new Plane(1,400,unit.x-6,unit.y+5,-3,bulletSpeed,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,400,unit.x-6,unit.y+5,3,bulletSpeed,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,400,unit.x+unit.angle,unit.y+5,-3,bulletSpeed,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,400,unit.x+unit.angle,unit.y+5,3,bulletSpeed,1,3,6,6,0));
					}else if(unit.step==15){
						enemyBullets.addElement(new Plane(1,400,unit.x-6,unit.y+5,-1,bulletSpeed-1,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,400,unit.x-6,unit.y+5,1,bulletSpeed-1,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,400,unit.x+unit.angle,unit.y+5,-1,bulletSpeed-1,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,400,unit.x+unit.angle,unit.y+5,1,bulletSpeed-1,1,3,6,6,0));
					}else if(unit.step==16){
						enemyBullets.addElement(new Plane(1,400,unit.x-6,unit.y+5,0,bulletSpeed-2,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,400,unit.x+unit.angle,unit.y+5,0,bulletSpeed-2,1,3,6,6,0));
					}
					// This fan goes out symmetrically: the outer pair (±6) starts 5 higher than
					// the middle one at offsetY+4.
					if(unit.step==6){
						enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.offsetY-5,-6,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.offsetY-2,-4,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.offsetY+1,-2,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.offsetY+4,0,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.offsetY+1,2,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.offsetY-2,4,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.offsetY-5,6,5,1,3,8,8,0));
					}if(unit.step==1){
						enemyBullets.addElement(new Plane(1,402,unit.x+17,unit.y+unit.offsetY,-1,6,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+17,unit.y+unit.offsetY,1,6,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+17,unit.y+unit.offsetY-5,-3,6,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+17,unit.y+unit.offsetY-5,3,6,1,3,8,8,0));
					}
				}
				if(unit.pattern==2){
					// Step 17 fires this ring and also the missiles below in the same call.
					if(unit.step==1||unit.step==9||unit.step==17){
						enemyBullets.addElement(new Plane(1,403,unit.x+12+6,unit.y-52,-7,0,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12+1,unit.y-52,-6,1,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12-3,unit.y-52,-5,2,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12-3,unit.y-52,-4,3,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12-1,unit.y-50,-3,4,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12+3,unit.y-50,-2,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12+3,unit.y-50+5,0,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12+3,unit.y-50,2,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12+7,unit.y-50,3,4,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12+9,unit.y-52,4,3,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12+9,unit.y-52,5,2,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12+5,unit.y-52,6,1,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12,unit.y-52,7,0,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12+1,unit.y-52,-6,-1,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12-3,unit.y-52,-5,-2,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12-3,unit.y-52,-4,-3,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12-1,unit.y-50,-3,-4,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12+3,unit.y-50,-2,-5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12+3,unit.y-50-3,0,-5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12+3,unit.y-50,2,-5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12+7,unit.y-50,3,-4,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12+9,unit.y-52,4,-3,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12+9,unit.y-52,5,-2,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+12+5,unit.y-52,6,-1,1,3,8,8,0));
					}
					if(unit.step==17){
						enemyMissiles.addElement(new Plane(2,301,unit.x-6,unit.y+5,0,0,1,3,14,14,0));
						enemyMissiles.addElement(new Plane(2,301,unit.x+unit.angle,unit.y+5,0,0,1,3,14,14,0));
					}
					if(unit.step==20){
						enemyMissiles.addElement(new Plane(2,301,unit.x-6,unit.y+5,0,0,1,3,14,14,0));
						enemyMissiles.addElement(new Plane(2,301,unit.x+unit.angle,unit.y+5,0,0,1,3,14,14,0));
					}
					if(unit.step==21){
						// This uses the longer Plane constructor. randomInt(3) is drawn again for
						// each missile, so the two can differ.
						enemyMissiles.addElement(new Plane(1,164,unit.x+unit.angle-12,unit.y-16,4, 0, 0, 0,5,15,15,0,randomInt(3),0,0));
						enemyMissiles.addElement(new Plane(1,164,unit.x-3,unit.y-16, -4, 0, 0, 0,5,15,15,0,randomInt(3),0,0));
					}
					if(unit.step==29){
						enemyMissiles.addElement(new Plane(1,164,unit.x+unit.angle-12,unit.y-16-32,8, 0, 0, 0,5,15,15,0,randomInt(3),0,0));
						enemyMissiles.addElement(new Plane(1,164,unit.x-3,unit.y-16-32, -8, 0, 0, 0,5,15,15,0,randomInt(3),0,0));
					}
				}
				if(unit.pattern==3&&(unit.step==1||unit.step==7||unit.step==13)){
					// The shifts halve or quarter width when it is not negative. With width 240,
					// the missiles start at x = 60, 80, 120 and 140, all at y = 0.
					enemyMissiles.addElement(new Plane(2,301,width>>2,0,0,0,1,3,14,14,0));
					enemyMissiles.addElement(new Plane(2,301,(width>>2)+20,0,0,0,1,3,14,14,0));
					enemyMissiles.addElement(new Plane(2,301,width>>1,0,0,0,1,3,14,14,0));
					enemyMissiles.addElement(new Plane(2,301,(width>>1)+20,0,0,0,1,3,14,14,0));
				}
				if(unit.pattern==4&&(unit.step==5||unit.step==20)){
					// The player counts as below when the horizontal gap is at most unit.angle.
					// For example, unit.x 100 with angle 30 covers myPlane.x from 70 to 130.
					if(Math.abs(myPlane.x-unit.x)<=unit.angle){//player roughly below
						enemyBullets.addElement(new Plane(1,401,unit.x+17,unit.y-14,-3,6,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,401,unit.x+17,unit.y-14+5,0,6,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,401,unit.x+17,unit.y-14,3,6,1,3,6,6,0));
					}else if(myPlane.x<unit.x){//left
						enemyBullets.addElement(new Plane(1,401,unit.x+17,unit.y-14,-4,4,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,401,unit.x+17,unit.y-14,-3,5,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,401,unit.x+17,unit.y-14,-2,6,1,3,6,6,0));
					}else{//right
						enemyBullets.addElement(new Plane(1,401,unit.x+17,unit.y-14,4,4,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,401,unit.x+17,unit.y-14,3,5,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,401,unit.x+17,unit.y-14,2,6,1,3,6,6,0));
					}
					// The target is measured from the spawn point unit.x+17, unit.y-28, so the aim
					// starts where the bullet appears. Each addElement reads unit.fireRate and
					// unit.cooldown, so every call must come right before its own spawn. Moving a
					// call would give that bullet the previous values.
					setVelocityFromAngle(unit,bulletSpeed,myPlane.x+(myPlane.angle>>1)-unit.x-17,myPlane.y+(myPlane.offsetY>>1)-unit.y+28,0,1);//aim at player
					enemyBullets.addElement(new Plane(1,401,unit.x+17,unit.y-28,unit.fireRate,unit.cooldown,1,3,6,6,0));
					// The same target with a fifth argument of 20 and then -20 gives the second
					// and third aimed shots.
					setVelocityFromAngle(unit,bulletSpeed,myPlane.x+(myPlane.angle>>1)-unit.x-17,myPlane.y+(myPlane.offsetY>>1)-unit.y+28,20,1);
					enemyBullets.addElement(new Plane(1,401,unit.x+17,unit.y-28,unit.fireRate,unit.cooldown,1,3,6,6,0));
					setVelocityFromAngle(unit,bulletSpeed,myPlane.x+(myPlane.angle>>1)-unit.x-17,myPlane.y+(myPlane.offsetY>>1)-unit.y+28,-20,1);
					enemyBullets.addElement(new Plane(1,401,unit.x+17,unit.y-28,unit.fireRate,unit.cooldown,1,3,6,6,0));
				}
				if(unit.pattern==5){
					// Steps 0 to 7 produce the pair (±step, 8-step), so the two values always add
					// to 8. Step 3 gives (±3,5) and step 7 gives (±7,1). Steps 8 and 9 go on with
					// (±8,-1) and (±8,-3).
					if(unit.step<=7){
						enemyBullets.addElement(new Plane(1,405,unit.x+16,unit.y-50,-unit.step,8-unit.step,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,405,unit.x+16,unit.y-50,unit.step,8-unit.step,1,3,8,8,0));
					}else if(unit.step==8){
						enemyBullets.addElement(new Plane(1,405,unit.x+16,unit.y-50,-8,-1,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,405,unit.x+16,unit.y-50,8,-1,1,3,8,8,0));
					}else if(unit.step==9){
						enemyBullets.addElement(new Plane(1,405,unit.x+16,unit.y-50,-8,-3,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,405,unit.x+16,unit.y-50,8,-3,1,3,8,8,0));
					}

					// Steps 2 and 5 drop the same two missiles, 14 apart on x.
					if(unit.step==2){
						enemyMissiles.addElement(new Plane(2,301,unit.x-6,unit.y-60,0,0,1,3,14,14,0));
						enemyMissiles.addElement(new Plane(2,301,unit.x-6-14,unit.y-60,0,0,1,3,14,14,0));
					}
					if(unit.step==5){
						enemyMissiles.addElement(new Plane(2,301,unit.x-6,unit.y-60,0,0,1,3,14,14,0));
						enemyMissiles.addElement(new Plane(2,301,unit.x-6-14,unit.y-60,0,0,1,3,14,14,0));
					}
					if(unit.step==20||unit.step==25||unit.step==29){
						enemyBullets.addElement(new Plane(1,402,unit.x+17,unit.y+unit.offsetY,-2,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+17,unit.y+unit.offsetY,2,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+17,unit.y+unit.offsetY+5,0,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+17,unit.y+unit.offsetY-5,-4,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+17,unit.y+unit.offsetY-5,4,5,1,3,8,8,0));
					}
				}
				if(unit.pattern==6){
					if(unit.step==12||unit.step==14||unit.step==16){
						enemyBullets.addElement(new Plane(1,404,unit.x+17,unit.y+unit.offsetY-5,0,6,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,404,unit.x+17,unit.y+unit.offsetY-5,0,-6,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,404,unit.x+17,unit.y+unit.offsetY-5,5,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,404,unit.x+17,unit.y+unit.offsetY-5,5,-5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,404,unit.x+17,unit.y+unit.offsetY-5,-5,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,404,unit.x+17,unit.y+unit.offsetY-5,-5,-5,1,3,8,8,0));
					}
					// This is the left half of the pattern 5 sweep, with one bullet per step from
					// unit.offsetY-5.
					if(unit.step<=7){
						enemyBullets.addElement(new Plane(1,405,unit.x+17,unit.y+unit.offsetY-5,-unit.step,8-unit.step,1,3,8,8,0));
					}else if(unit.step==8){
						enemyBullets.addElement(new Plane(1,405,unit.x+17,unit.y+unit.offsetY-5,-8,-1,1,3,8,8,0));
					}else if(unit.step==9){
						enemyBullets.addElement(new Plane(1,405,unit.x+17,unit.y+unit.offsetY-5,-8,-3,1,3,8,8,0));
					}
				}
				if(unit.pattern==7){
					if(unit.step<=7){
						enemyBullets.addElement(new Plane(1,405,unit.x+16,unit.y-24,-unit.step,8-unit.step,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,405,unit.x+16,unit.y-24,unit.step,8-unit.step,1,3,8,8,0));
					}else if(unit.step==8){
						enemyBullets.addElement(new Plane(1,405,unit.x+16,unit.y-24,-8,-1,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,405,unit.x+16,unit.y-24,8,-1,1,3,8,8,0));
					}else if(unit.step==9){
						enemyBullets.addElement(new Plane(1,405,unit.x+16,unit.y-24,-8,-3,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,405,unit.x+16,unit.y-24,8,-3,1,3,8,8,0));
					}

					if(unit.step==16){
						enemyBullets.addElement(new Plane(1,400,unit.x-25,unit.y-28,-3,7,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,400,unit.x-25,unit.y-28,3,7,1,3,6,6,0));
					}else if(unit.step==17){
						enemyBullets.addElement(new Plane(1,400,unit.x-25,unit.y-28,-1,6,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,400,unit.x-25,unit.y-28,1,6,1,3,6,6,0));
					}else if(unit.step==18){
						enemyBullets.addElement(new Plane(1,400,unit.x-25,unit.y-28,0,5,1,3,6,6,0));
					}
					if(unit.step==16||unit.step==17||unit.step==18){
						// The offsets subtract the spawn point unit.x+unit.angle+25, unit.y-14,
						// the same way as in pattern 4. The call and the addElement after it must
						// stay paired.
						setVelocityFromAngle(unit,7,myPlane.x+(myPlane.angle>>1)-unit.x-unit.angle-25,myPlane.y+(myPlane.offsetY>>1)-unit.y+14,0,1);//aim at player
						enemyBullets.addElement(new Plane(1,401,unit.x+unit.angle+25,unit.y-14,unit.fireRate,unit.cooldown,1,3,6,6,0));
						setVelocityFromAngle(unit,7,myPlane.x+(myPlane.angle>>1)-unit.x-unit.angle-25,myPlane.y+(myPlane.offsetY>>1)-unit.y+14,-20,1);
						enemyBullets.addElement(new Plane(1,401,unit.x+unit.angle+25,unit.y-14,unit.fireRate,unit.cooldown,1,3,6,6,0));
					}
				}
				if(unit.pattern==8){
					if(unit.step==1||unit.step==21){
						enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.offsetY-5,-6,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.offsetY-2,-4,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.offsetY+1,-2,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.offsetY+4,0,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.offsetY+1,2,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.offsetY-2,4,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.offsetY-5,6,5,1,3,8,8,0));
					}
					if(unit.step==6||unit.step==16||unit.step==26){
						// This uses the same below, left or right split as pattern 4. The fan
						// leans toward the player.
						if(Math.abs(myPlane.x-unit.x)<=unit.angle){//player roughly below
							enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.offsetY-5,-4,5,1,3,8,8,0));
							enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.offsetY,-2,5,1,3,8,8,0));
							enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.offsetY,0,5,1,3,8,8,0));
							enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.offsetY+3,2,5,1,3,8,8,0));
							enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.offsetY-5,4,5,1,3,8,8,0));
						}else if(myPlane.x<unit.x){//left
							enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.offsetY-5,-5,3,1,3,8,8,0));
							enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.offsetY-5,-4,4,1,3,8,8,0));
							enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.offsetY-5,-3,5,1,3,8,8,0));
							enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.offsetY-5,-2,6,1,3,8,8,0));
							enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.offsetY-5,-1,7,1,3,8,8,0));
						}else{//right
							enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.offsetY-5,5,3,1,3,8,8,0));
							enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.offsetY-5,4,4,1,3,8,8,0));
							enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.offsetY-5,3,5,1,3,8,8,0));
							enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.offsetY-5,2,6,1,3,8,8,0));
							enemyBullets.addElement(new Plane(1,403,unit.x+17,unit.y+unit.offsetY-5,1,7,1,3,8,8,0));
						}
					}
					if(unit.step==31||unit.step==38){
						enemyBullets.addElement(new Plane(1,402,unit.x-6,unit.y+5,-1,6,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x-6,unit.y+5,1,6,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x-6,unit.y,-3,6,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x-6,unit.y,3,6,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+unit.angle,unit.y+5,-1,6,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+unit.angle,unit.y+5,1,6,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+unit.angle,unit.y,-3,6,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+unit.angle,unit.y,3,6,1,3,8,8,0));
					}
				}
				if(unit.pattern==9){
					if(unit.step==1){
						enemyBullets.addElement(new Plane(1,402,unit.x+16,unit.y-60,-5,4,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+16,unit.y-58,-4,4,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+16,unit.y-56,-3,4,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+16,unit.y-54,-2,4,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+16,unit.y-52, 0,4,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+16,unit.y-54, 2,4,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+16,unit.y-56, 3,4,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+16,unit.y-58,4,4,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+16,unit.y-60,5,4,1,3,8,8,0));
					}
					if(unit.step==31||unit.step==38){
						enemyBullets.addElement(new Plane(1,402,unit.x+17,unit.y,-1,6,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+17,unit.y,1,6,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+17,unit.y-5,-3,6,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,402,unit.x+17,unit.y-5,3,6,1,3,8,8,0));
					}
					// weaponY is 30, so this test passes when unit.count is 580. It uses count
					// rather than step, so the 100-step wrap does not affect it, and it fires
					// again on any call where count is still 580.
					int i=weaponX+520;
					if(unit.count==weaponY+550){
					enemyBullets.addElement(new Plane(1,401,unit.x-25,unit.y+26,-1,6,1,3,6,6,0));
					enemyBullets.addElement(new Plane(1,401,unit.x-25,unit.y+26,0,6,1,3,6,6,0));
					enemyBullets.addElement(new Plane(1,401,unit.x-25,unit.y+26,1,6,1,3,6,6,0));
					enemyBullets.addElement(new Plane(1,404,unit.x+16,unit.y-14,0,6,1,3,8,8,0));
					enemyBullets.addElement(new Plane(1,404,unit.x+16,unit.y-14,0,-6,1,3,8,8,0));
					enemyBullets.addElement(new Plane(1,404,unit.x+16,unit.y-14,5,5,1,3,8,8,0));
					enemyBullets.addElement(new Plane(1,404,unit.x+16,unit.y-14,5,-5,1,3,8,8,0));
					enemyBullets.addElement(new Plane(1,404,unit.x+16,unit.y-14,-5,5,1,3,8,8,0));
					enemyBullets.addElement(new Plane(1,404,unit.x+16,unit.y-14,-5,-5,1,3,8,8,0));
					}
					int i2=weaponX+560;
					// With weaponY 30, this fires when unit.count is 620.
					if(unit.count==weaponY+590){
						enemyBullets.addElement(new Plane(1,401,unit.x+16,unit.y+26+40,-1,6,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,401,unit.x+16,unit.y+26+40,0,6,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,401,unit.x+16,unit.y+26+40,1,6,1,3,6,6,0));
						enemyBullets.addElement(new Plane(1,404,unit.x+25,unit.y+26,0,6,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,404,unit.x+25,unit.y+26,0,-6,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,404,unit.x+25,unit.y+26,5,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,404,unit.x+25,unit.y+26,5,-5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,404,unit.x+25,unit.y+26,-5,5,1,3,8,8,0));
						enemyBullets.addElement(new Plane(1,404,unit.x+25,unit.y+26,-5,-5,1,3,8,8,0));
					}
				}

				// step advances once per firing call and is kept in the range 0 to 99. Any test
				// for a step of 100 or more never passes, and after the wrap the cycle starts
				// again from step 0.
				unit.step++;
				if(unit.step==100){unit.step=0;}
			}
		}
	}
}
