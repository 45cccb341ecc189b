/*
 * Builds the "more" tab: each menu button opens its own activity, and two badges show the news and
 * rewards counts fetched from the server. Both counts are reloaded on every resume. The news count
 * is also reloaded when the bond-alert screen returns RESULT_OK. Each request goes through
 * HttpUtil with a listener that reads one JSON field and passes it to setBadgeCount. Responses
 * with an "err" key, and any exception in the listener, are ignored, so the badge keeps its
 * previous state.
 */
package com.zalnoren.ZalnoRen.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Response;
import com.zalnoren.ZalnoRen.Constant;
import com.zalnoren.ZalnoRen.R;
import com.zalnoren.ZalnoRen.ui.add.AddMembersActivity;
import com.zalnoren.ZalnoRen.ui.more.AboutActivity;
import com.zalnoren.ZalnoRen.ui.more.ArchiveActivity;
import com.zalnoren.ZalnoRen.ui.more.MoreSettingActivity;
import com.zalnoren.ZalnoRen.ui.more.RewardsActivity;
import com.zalnoren.ZalnoRen.ui.more.sticker.StickerStoreActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MoreFragment extends BaseFragment<MainActivity> implements
		View.OnClickListener {

	/**
	 * Creates the fragment, passes the optional string params to initArguments and returns what
	 * that call gives back.
	 */
	public static MoreFragment newInstance(String... params) {
		MoreFragment f = new MoreFragment();
		return initArguments(f, params);
	}

	/**
	 * Badge and label views, assigned in initViews; setBadgeCount writes into the two badge views.
	 */
	private TextView newsAlertNum,versionView;

	private TextView rewardsAlertNum;

	/**
	 * Holds tv_num from the fragment's root, while onClick hides the tv_num it finds under the
	 * clicked button.
	 */
	TextView numText;

	com.zalnoren.ZalnoRen.widget.MyDialog dialog;

	@Override
	public void onResume() {
		super.onResume();
		// Refreshing here means a badge hidden by a click reappears on return if the server still
		// reports a nonzero count.
		loadNewsCount();
		loadRewardsCount();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void setLayoutId() {
		layoutId = R.layout.fragment_more;
	}

	@Override
	public void initViews() {
		getViewById(R.id.btn_bond_alert).setOnClickListener(this);
		getViewById(R.id.btn_me).setOnClickListener(this);
		getViewById(R.id.btn_setting).setOnClickListener(this);
		getViewById(R.id.btn_sticker_store).setOnClickListener(this);
		getViewById(R.id.btn_about_us).setOnClickListener(this);
		getViewById(R.id.btn_archive).setOnClickListener(this);
		getViewById(R.id.btn_alert_news).setOnClickListener(this);
		getViewById(R.id.btn_rewards).setOnClickListener(this);
		getViewById(R.id.btn_add_member).setOnClickListener(this);
		newsAlertNum = (TextView) getViewById(R.id.news_alert_num);
		rewardsAlertNum = (TextView) getViewById(R.id.rewards_alert_num);
		versionView = (TextView)getViewById(R.id.tv_version);
		// Label is "V " followed by the app's version name, for example "V 1.2".
		versionView.setText("V " + com.zalnoren.ZalnoRen.util.AppInfoUtil.getVersionName(getActivity()));
		numText = (TextView) getViewById(R.id.tv_num);

	}

	// Shows the count capped at 99, or hides the badge when it is zero
	private void setBadgeCount(TextView view, String str) {
		// Integer.valueOf throws NumberFormatException on non-numeric text; both load methods
		// catch it inside their listener, so the badge stays as it was. Examples: "150" shows
		// "99", "7" shows "7", "0" hides the badge.
		int num = Integer.valueOf(str);
		num = (num <= 99) ? num : 99;

		if (num == 0) {
			view.setVisibility(View.GONE);
		} else {
			view.setVisibility(View.VISIBLE);
			view.setText(num + "");
		}
	}
	
	private void applyNewsCount(JSONObject jObj) throws JSONException {
		// getString throws JSONException if "news" is missing; loadNewsCount's catch absorbs it.
		String news = jObj.getString("news");
		setBadgeCount(newsAlertNum, news);
	}

	@Override
	protected void onPostInit() {

	}

	private void openNews() {
		Intent intent = new Intent(getActivity(), NewsActivity.class);
		startActivity(intent);
		
	}
	

	private void openAddMembers() {
		Intent intent = new Intent(getActivity(), AddMembersActivity.class);
		startActivity(intent);
		
	}
	private void openRewards() {
		Intent intent = new Intent(getActivity(), RewardsActivity.class);
		startActivity(intent);
	}

	private void openBondAlert() {
		Intent intent = new Intent(getActivity(), BondAlertActivity.class);
		// Request code 0 is the only case onActivityResult handles, and there it reloads the news
		// count.
		startActivityForResult(intent, 0);
	}

	private void openMe() {
		Intent intent = new Intent(getActivity(), MeActivity.class);
		startActivity(intent);
	}
	private void openSettings() {
		Intent intent = new Intent(getActivity(), MoreSettingActivity.class);
		startActivity(intent);
	}

	private void openStickerStore() {
		Intent intent = new Intent(getActivity(), StickerStoreActivity.class);
		startActivity(intent);
	}

	private void openArchive() {
		Intent intent = new Intent(getActivity(), ArchiveActivity.class);
		startActivity(intent);
	}

	
	private void openAbout() {
		Intent intent = new Intent(getActivity(), AboutActivity.class);
		startActivity(intent);
	}

	public void loadRewardsCount() {
		com.zalnoren.ZalnoRen.util.HttpUtil http = new com.zalnoren.ZalnoRen.util.HttpUtil(getActivity());
		// The user id is substituted into the API template, so MainActivity.getUser() must return
		// a user before this runs.
		String url = String.format(Constant.API_REWARDS_COUNT, MainActivity.getUser().getUser_id());

		http.request(url, null, this,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						try {
							// An "err" key marks a server-side failure, and the badge is left
							// untouched.
							if (response.has("err")) {

							} else {
								String rewards = response.getString("rewards");
								setBadgeCount(rewardsAlertNum, rewards);
							}
						} catch (Exception e) {

						}
					}
				});
	}

	@Override
	public void loadNewsCount() {
		com.zalnoren.ZalnoRen.util.HttpUtil http = new com.zalnoren.ZalnoRen.util.HttpUtil(getActivity());
		// Same request pattern as loadRewardsCount, but the field is read through applyNewsCount.
		String url = String.format(Constant.API_NEWS_COUNT, MainActivity.getUser().getUser_id());
		http.request(url, null, this, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				try {
					if (response.has("err")) {
					} else {
						applyNewsCount(response);
					}
				} catch (Exception e) {
				}
			}
		});
	}

	@Override
	public void onActivityResult(int request, int result, Intent data) {
		// Only RESULT_OK paired with request 0 (the bond-alert screen) triggers a reload.
		// Cancelled results and other request codes do nothing.
		if (result == Activity.RESULT_OK) {
			switch (request) {
			case 0:
				loadNewsCount();
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	Handler handler = new Handler() {
		public void handleMessage(Message msg) {

		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btn_bond_alert:
			openBondAlert();
			// findViewById on v searches only the clicked button's own subtree, so this hides the
			// tv_num nested in that button.
			v.findViewById(R.id.tv_num).setVisibility(View.GONE);
			break;
		case R.id.btn_me:
			openMe();
			break;
		case R.id.btn_alert_news:
			// Hides the news badge at once, before opening the screen; the next onResume shows it
			// again if the count is still nonzero.
			v.findViewById(R.id.news_alert_num).setVisibility(View.GONE);
			openNews();
			break;
		case R.id.btn_setting:
			openSettings();
			break;
		case R.id.btn_sticker_store:
			openStickerStore();
			break;
		case R.id.btn_archive:
			openArchive();
			break;
		case R.id.btn_about_us:
			openAbout();
			break;
		case R.id.btn_rewards:
			openRewards();
			break;
		case R.id.btn_add_member:
			openAddMembers();
			break;
		default:
			break;
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}

}
