/*
 * Holds a display setup: an id, show-time and status integers, and a list of screen content
 * entries. It uses hand-written getters and setters and no Lombok, so equals and hashCode stay
 * identity-based.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.util.List;

public class JsonRootBean {
	
	/**
	 * Int fields start at 0 until a setter assigns them.
	 */
	private int fileShowTime;
	private String id;
	private int titleShowTime;
	private int uniteStatus;
	private List<DisplayScreenContentList> displayScreenContentList;
	/**
	 * Returns the stored reference as is, so it is null until setDisplayScreenContentList is
	 * called.
	 */
	public List<DisplayScreenContentList> getDisplayScreenContentList(){
		return displayScreenContentList;
	}
	
	public int getFileShowTime(){
		return fileShowTime;
	}
	
	public String getId(){
		return id;
	}
	
	public int getTitleShowTime(){
		return titleShowTime;
	}
	
	public int getUniteStatus(){
		return uniteStatus;
	}
	
	public void setDisplayScreenContentList(List<DisplayScreenContentList> displayScreenContentList){
		this.displayScreenContentList = displayScreenContentList;
	}
	
	public void setFileShowTime(int fileShowTime){
		this.fileShowTime = fileShowTime;
	}
	
	public void setId(String id){
		this.id = id;
	}
	
	public void setTitleShowTime(int titleShowTime){
		this.titleShowTime = titleShowTime;
	}
	
	public void setUniteStatus(int uniteStatus){
		this.uniteStatus = uniteStatus;
	}
}
