/*
 * Holds the resident details a request asks to match: name, date of birth, gender, age and one
 * address form. Gson fills it by reflection, since there are no setters. The enum constants carry
 * no @SerializedName, so JSON values must match the constant names exactly, case included; an
 * unknown value deserializes to null.
 */
package com.briverix.bridge.capture.model.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The resident's demographic data of a request: name, date of birth, gender, age and a freetext or
 * a structured address, each matched as the request says.
 */
public class Demographics {

	/**
	 * Used by both name and freetext address, each paired with an Integer matching-value.
	 */
	public enum MatchingStrategy {
		exact, partial
	}

	public enum DobType {
		verified, declared, approximate
	}

	/**
	 * YYYYMMDD expects a full date and YYYY only a year, for example "1990". The value itself is
	 * not checked here.
	 */
	public enum DobFormat {
		YYYYMMDD, YYYY
	}

	/**
	 * Chooses which of address-freetext or address-structured applies.
	 */
	public enum AddressFormat {
		freetext, structured
	}

	/**
	 * Lowercase in JSON. For example, "Male" does not match and gives null.
	 */
	public enum Gender {
		male, female, transgender
	}

	@Expose
	@SerializedName("name")
	private Name name;

	@Expose
	@SerializedName("dob")
	private Dob dob;

	@Expose
	@SerializedName("gender")
	private Gender gender;

	/**
	 * An Integer, so an absent age stays null rather than 0.
	 */
	@Expose
	@SerializedName("age")
	private Integer age;

	/**
	 * Nothing here enforces that the matching address object is present.
	 */
	@Expose
	@SerializedName("address-format")
	private AddressFormat addressFormat;

	@Expose
	@SerializedName("address-freetext")
	private AddressFreetext addressFreetext;

	@Expose
	@SerializedName("address-structured")
	private AddressStructured addressStructured;

	public Name getName() {
		return name;
	}

	public Dob getDob() {
		return dob;
	}

	public Gender getGender() {
		return gender;
	}

	public Integer getAge() {
		return age;
	}

	public AddressFormat getAddressFormat() {
		return addressFormat;
	}

	public AddressFreetext getAddressFreetext() {
		return addressFreetext;
	}

	public AddressStructured getAddressStructured() {
		return addressStructured;
	}

	/**
	 * The name to match, its strategy and an optional matching value.
	 */
	public static class Name {

		@Expose
		@SerializedName("value")
		private String nameValue;

		@Expose
		@SerializedName("matching-strategy")
		private MatchingStrategy matchingStrategy;

		/**
		 * Null when the JSON leaves it out.
		 */
		@Expose
		@SerializedName("matching-value")
		private Integer matchingValue;

		public String getNameValue() {
			return nameValue;
		}

		public MatchingStrategy getMatchingStrategy() {
			return matchingStrategy;
		}

		public Integer getMatchingValue() {
			return matchingValue;
		}
	}

	/**
	 * The date text, how it was established, and its format.
	 */
	public static class Dob {

		@Expose
		@SerializedName("value")
		private String dobValue;

		@Expose
		@SerializedName("type")
		private DobType type;

		@Expose
		@SerializedName("format")
		private DobFormat format;

		public String getDobValue() {
			return dobValue;
		}

		public DobType getType() {
			return type;
		}

		public DobFormat getFormat() {
			return format;
		}
	}

	/**
	 * A single-line address with its own strategy and value.
	 */
	public static class AddressFreetext {

		@Expose
		@SerializedName("value")
		private String addressValue;

		@Expose
		@SerializedName("matching-strategy")
		private MatchingStrategy matchingStrategy;

		@Expose
		@SerializedName("matching-value")
		private Integer matchingValue;

		public String getAddressValue() {
			return addressValue;
		}

		public MatchingStrategy getMatchingStrategy() {
			return matchingStrategy;
		}

		public Integer getMatchingValue() {
			return matchingValue;
		}
	}

	/**
	 * Each part of the address is a separate optional string.
	 */
	public static class AddressStructured {

		@Expose
		@SerializedName("careof")
		private String careof;

		@Expose
		@SerializedName("house")
		private String house;

		@Expose
		@SerializedName("street")
		private String street;

		@Expose
		@SerializedName("landmark")
		private String landmark;

		@Expose
		@SerializedName("locality")
		private String locality;

		@Expose
		@SerializedName("vtc")
		private String vtc;

		@Expose
		@SerializedName("subdistrict")
		private String subdistrict;

		@Expose
		@SerializedName("district")
		private String district;

		@Expose
		@SerializedName("state")
		private String state;

		/**
		 * Stored as a string, so leading zeros survive.
		 */
		@Expose
		@SerializedName("pincode")
		private String pincode;

		@Expose
		@SerializedName("post-office")
		private String postOffice;

		public String getCareof() {
			return careof;
		}

		public String getHouse() {
			return house;
		}

		public String getStreet() {
			return street;
		}

		public String getLandmark() {
			return landmark;
		}

		public String getLocality() {
			return locality;
		}

		public String getVtc() {
			return vtc;
		}

		public String getSubdistrict() {
			return subdistrict;
		}

		public String getDistrict() {
			return district;
		}

		public String getState() {
			return state;
		}

		public String getPincode() {
			return pincode;
		}

		public String getPostOffice() {
			return postOffice;
		}
	}
}
