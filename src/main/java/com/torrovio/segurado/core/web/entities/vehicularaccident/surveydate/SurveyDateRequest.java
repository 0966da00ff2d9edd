/*
 * Builds the JSON request for a survey date lookup, with an assets flag and a city nested under
 * "dsEntrada" then "dados" and the token at the top level. The constructor fills both nested
 * levels at once, so a new request never goes out with an empty "dsEntrada".
 */
package com.torrovio.segurado.core.web.entities.vehicularaccident.surveydate;

import com.google.gson.annotations.SerializedName;

public class SurveyDateRequest {
	@SerializedName("dsEntrada")
	public SurveyDateBuilder builder;

	@SerializedName("token")
	private String token;


	/**
	 * The arguments go straight into the nested data without checks, so a null city or flag is
	 * simply left out of the output by a default Gson.
	 */
	public SurveyDateRequest(String token, String assetsFlag, String city) {
		this.builder = new SurveyDateBuilder();
		this.builder.build(assetsFlag, city);
        this.token = token;
	}

	//region Inner classes definitions

	public class SurveyDateBuilder {
		@SerializedName("dados")
		public SurveyDateData data;

		public void build(String assetsFlag, String city) {
			this.data = new SurveyDateData();
			this.data.city = city;
			this.data.assetsFlag = assetsFlag;
		}

		public class SurveyDateData {

			@SerializedName("flg_bens")
			private String assetsFlag;
			@SerializedName("m_municipio")
			private String city;

		}
	}

	//endregion
}
