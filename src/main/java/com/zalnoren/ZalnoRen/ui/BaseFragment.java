/*
 * Fragment skeleton whose onCreateView runs a fixed order: the subclass's setLayoutId assigns
 * layoutId, the layout is inflated, then initViews and onPostInit run. getViewById reads the
 * inflated root, so calling it before onCreateView throws on the null rootView. initArguments
 * stores string parameters in the arguments Bundle under "params".
 */
package com.zalnoren.ZalnoRen.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment<T> extends Fragment {

	protected int layoutId;

	private View rootView;

	protected static <F extends Fragment> F initArguments(F f, String... params) {
		Bundle args = new Bundle();
		args.putStringArray("params", params);
		f.setArguments(args);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// This must run first, because layoutId stays 0 unless the subclass sets it, and inflating
		// resource 0 fails.
		setLayoutId();
		rootView = inflater.inflate(layoutId, container, false);
		initViews();
		onPostInit();
		return rootView;
	}

	public View getViewById(int id) {
		return rootView.findViewById(id);
	}

	public abstract void setLayoutId();

	public abstract void initViews();

	protected abstract void onPostInit();

	public abstract void loadNewsCount();
}
