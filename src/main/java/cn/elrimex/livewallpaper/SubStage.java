/*
 * A Group at least minWidth wide and 512 tall that pans across the stage by moving its own
 * position, so a layer larger than the stage can be scrolled by an offset from 0 to 1. A size
 * change notifies each WallpaperActor child and reapplies the stored offset.
 */
package cn.elrimex.livewallpaper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.Iterator;

public final class SubStage extends Group {

	float minWidth, minHeight;
    float stageWidth, stageHeight;
    float offsetX, offsetY;
    
	public SubStage(float width, float height, float minWidth) {
		this.minWidth = minWidth;
		this.minHeight = 512;
		// The offsets are still 0 here, so the layer starts aligned at its left and bottom edges.
		setStageSize(width, height);
		Gdx.app.log("SubStage", "init stageWidth" + this.stageWidth + " stageHeight " + this.stageHeight);
	}
	
	public final void setStageSize(float width, float height) {
		this.stageWidth = width;
		this.stageHeight = height;
		// Example: a stage 288 wide with minWidth 1024 gives width 1024. A stage wider than
		// minWidth keeps its own width, which leaves a pan range of zero.
		this.width = width > minWidth ? width : minWidth;
		this.height = height > minHeight ? height : minHeight;
		Iterator iterator = getActors().iterator();
		while (iterator.hasNext()) {
	          Actor actor = (Actor)iterator.next();
	          if (actor instanceof WallpaperActor) {
	        	  ((WallpaperActor)actor).onViewportChange();
	          }
		}
		setOffset(offsetX, offsetY);
	}
    
    /**
     * 设置场景整体位移
     */
	public final void setOffset(float offsetX, float offsetY) {
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		// Offset 0 aligns the left edges and 1 aligns the right edges. Example: width 1024,
		// stageWidth 288 and offset 0.5 give x = -368.
		this.x = -offsetX * (this.width - this.stageWidth);
		this.y = -offsetY * (this.height - this.stageHeight);
		Gdx.app.log("SubStage", "on offsetX " + offsetX + " offsetY " + offsetY);
		Gdx.app.log("SubStage", "X " + this.x + " Y " + this.y);
	}
}
