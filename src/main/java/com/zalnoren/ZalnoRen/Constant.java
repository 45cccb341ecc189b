/*
 * URL templates for the count endpoints on one server base, each with a %s slot for the user id.
 */
package com.zalnoren.ZalnoRen;

public class Constant {

	public static final String SERVER = "http://localhost:8080/";

	public static final String API_NEWS_COUNT = SERVER + "news_count?user_id=%s";

	public static final String API_REWARDS_COUNT = SERVER + "rewards_count?user_id=%s";
}
