package cn.elrimex.livewallpaper.fengjing50;

/**
 * One bird's offset from BirdLayer's lead position, created by respawn and read by draw.
 */
final class FlockMember
{
	final BirdLayer owner;

	/**
	 * 相对位置偏移
	 */
	float offsetX;
	float offsetY;

	public FlockMember(final BirdLayer owner, final float offsetX, final float offsetY)
	{
		this.owner = owner;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

}
