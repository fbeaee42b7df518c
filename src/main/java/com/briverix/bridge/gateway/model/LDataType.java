package com.briverix.bridge.gateway.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The resident's data in a local language: the address of PoaType with the name and the language.
 */
public class LDataType extends PoaType {

	@Expose
	@SerializedName("name")
	private String name;

	@Expose
	@SerializedName("lang")
	private String lang;

	public void setName(String name) {
		this.name = name;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}
}
