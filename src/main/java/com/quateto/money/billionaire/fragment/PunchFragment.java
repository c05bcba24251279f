/*
 * Holds the punch screen's view references, which PunchFragment_ViewBinding assigns and later
 * clears. It receives click callbacks through viewClick, keyed by view id.
 */
package com.quateto.money.billionaire.fragment;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quateto.money.billionaire.R;
import com.quateto.money.billionaire.view.HorizontalProgressView;

import app.listener.BaseLoadingFragment;

/**
 * The fields are public and are assigned from the binding class, not in this class.
 */
public class PunchFragment extends BaseLoadingFragment {

	// 进度
	public TextView progressNumTv;
	public HorizontalProgressView progressView;
	public ImageView finalGiftIv;

	// 打卡
	public TextView currPunchTv;
	public TextView nextPunchTimeTv;
	public TextView makeUpTimes;
	public ImageView makeupCoinIv;

	// 背景相关
	public ImageView bgIv;
	public ImageView boxIv;

	// 需要显示的获取金币的集合
	public ConstraintLayout[] floatCoinGroup;

	// 可选择获取的金币
	public TextView[] floatCoinTv;


	public void refreshData() {

	}

	/**
	 * The ids tested here are the same ten ids the binding wires to listeners; any other id falls
	 * through to default.
	 */
	public void viewClick(View view) {
		switch (view.getId()){
			case R.id.punch_bt_iv:
				break;
			case R.id.iv_idioms:
				break;
			case R.id.lucky_shop_iv:
				break;
			case R.id.first_coin_group:
				break;
			case R.id.second_coin_group:
				break;
			case R.id.third_coin_group:
				break;
			case R.id.forth_coin_group:
				break;
			case R.id.makeup_view:
				break;
			case R.id.scratch_card_iv:
				break;
			case R.id.main_fragment_redpack_lv:
				break;
			default:
				break;
		}
	}
}
