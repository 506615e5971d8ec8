package com.zenlelin.opp.im.tool.chart;

/**
 * Mutable holder for a video's title, size, duration, file path and ID.
 */
public class VideoEntity {
	public String title;
	public int size;
	public int duration;
	public String filePath;
	public int ID;
}
