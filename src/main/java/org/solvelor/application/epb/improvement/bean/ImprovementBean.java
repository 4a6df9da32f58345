/*
 * Serializable holder for one improvement record's nine string fields. Each field has a plain
 * getter and setter that store and return values unchanged, with no checks or conversion, so null
 * and empty strings are kept as given.
 */
package org.solvelor.application.epb.improvement.bean;

import java.io.Serializable;

public class ImprovementBean implements Serializable{
	/**
	 * A fixed serial version lets stored serialized copies still load after compatible edits to
	 * the class; changing this value makes earlier copies fail to deserialize.
	 */
	private static final long serialVersionUID = -2030978538L;
	private String content;
	private String createTime;
	private String emotion;
	private String finish;
	private String id;
	private String lastChangeTime;
	private String operId;
	private String pId;
	private String title;

	public ImprovementBean()
	{
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	public String getContent()
	{
		return this.content;
	}

	public void setCreateTime(String createTime)
	{
		this.createTime = createTime;
	}

	public String getCreateTime()
	{
		return this.createTime;
	}

	public void setEmotion(String emotion)
	{
		this.emotion = emotion;
	}

	public String getEmotion()
	{
		return this.emotion;
	}

	public void setFinish(String finish)
	{
		this.finish = finish;
	}

	public String getFinish()
	{
		return this.finish;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getId()
	{
		return this.id;
	}

	public void setLastChangeTime(String lastChangeTime)
	{
		this.lastChangeTime = lastChangeTime;
	}

	public String getLastChangeTime()
	{
		return this.lastChangeTime;
	}

	public void setOperId(String operId)
	{
		this.operId = operId;
	}

	public String getOperId()
	{
		return this.operId;
	}

	public void setPId(String pId)
	{
		this.pId = pId;
	}

	public String getPId()
	{
		return this.pId;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getTitle()
	{
		return this.title;
	}

}
