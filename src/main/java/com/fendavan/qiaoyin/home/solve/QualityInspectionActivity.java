/*
 * Shows four problem lists as pages of a ViewPager tied to a TabLayout, with a count badge on each
 * tab, all filtered by the people picked in an organization tree popup. Choosing a tab stores its
 * position and calls updateData, which requests that tab's list and then fresh counts, both
 * filtered by mCheckIds. Results arrive later as sticky CommonEvents handled on the main thread.
 * Count results pass through initListdatas into initTabViewCount. The tree result opens the popup,
 * whose callbacks set mCheckIds and refresh again. Counts only reach the tabs once initViewPager
 * has created the four TabItemInfo fields.
 */
package com.fendavan.qiaoyin.home.solve;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.fendavan.baselibrary.BaseApplication;
import com.fendavan.baselibrary.BaseCommonActivity;
import com.fendavan.baselibrary.http.visit.event.CommonEvent;
import com.fendavan.baselibrary.node.Node;
import com.fendavan.baselibrary.photo.utils.ToastUtils;
import com.fendavan.javajob.Kernel;
import com.fendavan.javajob.web.http.desparate.api.clock.PersonalParentBean;
import com.fendavan.javajob.web.http.desparate.api.login.LoginDataBean;
import com.fendavan.javajob.web.http.desparate.api.question.GetQuestionCountMsgBean;
import com.fendavan.qiaoyin.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QualityInspectionActivity extends BaseCommonActivity implements TabLayout.OnTabSelectedListener {
	@BindView(R.id.ll_parent_q)
	LinearLayout ll_parent;
	@BindView(R.id.tablayout)
	TabLayout tabLayout;
	@BindView(R.id.viewpager)
	ViewPager viewPager;
	@BindView(R.id.tv_back)
	TextView tvBack;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	
	/**
	 * Tab descriptors in display order; the adapter is built from this list, so index i is both
	 * tab i and page i.
	 */
	private List<TabItemInfo> tabItemInfos;
	private MyViewPagerAdapter  viewPagerAdapter;
	/**
	 * Set only in onTabSelected; it starts at 0, so updateData targets the first tab until another
	 * is picked.
	 */
	private int mTabPosition;
    /**
     * Leaf ids confirmed in the people popup; null until a non-empty choice is made, and sent as
     * the filter on every list and count request.
     */
    private String mCheckIds;
	
	private TabItemInfo tabItemInfoA;
	private TabItemInfo tabItemInfoB;
	private TabItemInfo tabItemInfoC;
	private TabItemInfo tabItemInfoD;
    /**
     * One shared buffer of four badge strings, cleared and refilled on each count update.
     */
    List<String> stringList=new ArrayList<>();
	
	@SuppressLint("ClickableViewAccessibility")
	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	@Override
	protected void initCView(Bundle savedInstanceState) {
		try {
			isSelectTree=false;
			setTitle("问题处理");
			tvTitle.setText("问题处理");
			initViewPager();
			// Returning false leaves the touch unconsumed, so swiping between pages still works.
			viewPager.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent motionEvent) {
					return false;
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

    @SuppressLint("InflateParams")
    private void initViewPager() {
        try {
        	tabLayout.addOnTabSelectedListener(this);
            tabItemInfos=new ArrayList<>();
            tabItemInfoA=new TabItemInfo(new PendingProblemFragment(), R.drawable.tab_button_selector, R.string.pending_txt);
            tabItemInfos.add(tabItemInfoA);
            tabItemInfoB=new TabItemInfo(new ProcessingProblemFragment(), R.drawable.tab_button_selector, R.string.processing_txt);
            tabItemInfos.add(tabItemInfoB);
            tabItemInfoC=new TabItemInfo(new ToClosedProblemFragment(), R.drawable.tab_button_selector, R.string.check_txt);
            tabItemInfos.add(tabItemInfoC);
            tabItemInfoD=new TabItemInfo(new ProblemCompleteFragment(), R.drawable.tab_button_selector, R.string.toclosed_txt);
            tabItemInfos.add(tabItemInfoD);
            viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), tabItemInfos, this);
            viewPager.setAdapter(viewPagerAdapter);
            // The limit equals the page count (4), so every fragment stays alive and switching
            // tabs never recreates one.
            viewPager.setOffscreenPageLimit(tabItemInfos.size());
            // Builds the tabs from the adapter's pages, so tab i and page i share one TabItemInfo.
            tabLayout.setupWithViewPager(viewPager);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    
    private void initTabViewCount(List<String> stringList) {
		try {
			 // Counts must come as four values in tab order; a shorter list leaves all badges as
			 // they were.
			 if (stringList.size()<4){
				 return;
			 }
			tabItemInfoA.setTabCount(stringList.get(0));
			tabItemInfoB.setTabCount(stringList.get(1));
			tabItemInfoC.setTabCount(stringList.get(2));
			tabItemInfoD.setTabCount(stringList.get(3));
			for (int i = 0; i < tabLayout.getTabCount(); i++) {
				TabLayout.Tab tabAt = tabLayout.getTabAt(i);
				if (tabAt!=null){
					// The first update installs the adapter's custom view without setting its text
					// here; later updates only rewrite its tab_count text with the matching count.
					if (tabAt.getCustomView() != null) {
						TextView tvCount = tabAt.getCustomView().findViewById(R.id.tab_count);
						tvCount.setText(stringList.get(i));
					}else {
						View view =viewPagerAdapter.getTabView(i);
						tabAt.setCustomView(view);
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
    
    @Override
    protected int getContentViewId() {
        return R.layout.activity_qualityinspection;
    }
    
    @OnClick({R.id.tv_back,R.id.tv_title_setting})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_title_setting:
                getOrganTree();
                break;
            default:
                break;
        }
    }
    
    List<Node>tressListDatas=new ArrayList<>();
    private void getOrganTree() {
        // Without network nothing is sent; the tree data comes back later as event 169.
        if(!checkNetwork()) return;
        String orgId = Kernel.getInstance().getLoginDataBean().getOrgId();
				BaseApplication.getClockPeopleVisits().getOrganPeopleTree(orgId);
    }
    
    @Override
	public void initCData() {
    	// Locks portrait, then asks for counts with the initial-load flag true; every later
    	// refresh passes false.
    	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
			getQuestingCount(true);

	}
    
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void disposeCommonEvent(CommonEvent commonEvent) {
    	int what = commonEvent.getWhat();
    	GetQuestionCountMsgBean getQuestionCountMsgBean;
    	switch (what) {
		case 169:
			// Opens the popup only if the list turns into tree nodes; an empty list shows a toast
			// instead.
			mDataList = ( List<PersonalParentBean>)commonEvent.getData();
			showListView(mDataList);
			if (mDataList.size()==0){
				ToastUtils.showToast("无所属机构");
			}
			break;
		// 666 refreshes the current list and the counts, while 52 refreshes only the counts.
		case 666:
			updateData();
			break;

		case 52:
			getQuestingCount(false);
			break;
		// 50 carries counts and is ignored when null; 51 sets all four badges to "0".
		case 50:
			getQuestionCountMsgBean =(GetQuestionCountMsgBean) commonEvent.getData();
			if (getQuestionCountMsgBean!=null){
				showFinishCountData(getQuestionCountMsgBean);
			}
			break;
		case 51:
			initListdatas( "0", "0", "0","0");
			break;
		}
	}

	private List<PersonalParentBean> mDataList;
	private OrgansTressPopupWindow mTressPopupWindow;
	
	/**
	 * 弹出机构人员树选择框
	 * @param beans
	 */
	private void showListView(List<PersonalParentBean> beans) {
		// Converts the beans to tree nodes; with no nodes no popup is shown and the old one is
		// kept.
		tressListDatas=OrgansTressDataUtils.getTressListData(beans);
		if(tressListDatas.size()>0){
			try {
				mTressPopupWindow = new OrgansTressPopupWindow(QualityInspectionActivity.this, tressListDatas, false);
				mTressPopupWindow.setTitleText("选择人员");
				mTressPopupWindow.setSettingText("确定");
				mTressPopupWindow.setOnItemClickListener(new OrgansTressPopupWindow.OnItemClickListener() {
					@Override
					public void onGoBack(String checkLeafId) {
						// Back and confirm behave the same: an empty selection keeps the previous
						// filter, and a non-empty one replaces it and refreshes.
						if (!TextUtils.isEmpty(checkLeafId)){
							mCheckIds = checkLeafId;
							updateData();
						}

					}
					@Override
					public void onSure(String checkLeafId) {
						if (!TextUtils.isEmpty(checkLeafId)){
							mCheckIds = checkLeafId;
							updateData();
						}

					}
				});
				// Anchored to the root layout at bottom centre, so it shows over the whole screen.
				mTressPopupWindow.showAtLocation(ll_parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,  0, 0);  
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	private void updateData() {
		// Positions 0 to 3 request list codes "1" to "4". For example, the third tab (position 2)
		// sends "3". Counts are refreshed afterwards for every position.
		switch (mTabPosition) {
			case 0:
				getEventquestionByoid("1");
				break;
			case 1:
				getEventquestionByoid("2");
				break;
			case 2:
				getEventquestionByoid("3");
				break;
			case 3:
				getEventquestionByoid("4");
				break;
			case 5:
				getEventquestionByoid("5");
				break;
		}

		getQuestingCount(false);

	}

	private void getQuestingCount(boolean isInitData) {
		try {
			LoginDataBean loginDataBean = Kernel.getInstance().getLoginDataBean();
			// mCheckIds is passed as it stands, null before any selection.
			String unitOid = loginDataBean.getOrgId();//orgid机构id，callerid 人员id
			String personOid = loginDataBean.getId();
			BaseApplication.getWorkMonitorVisits().getEventquestionCount(unitOid, personOid, mCheckIds, isInitData);
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * 更新未处理，处理中，待复检的数据
	 * @param getQuestionCountMsgBean
	 */
	private void showCountData(GetQuestionCountMsgBean getQuestionCountMsgBean) {
		try {
			initListdatas(getQuestionCountMsgBean.getAllcount(),getQuestionCountMsgBean.getWaitcount(),getQuestionCountMsgBean.getDoingcount(),getQuestionCountMsgBean.getWaitclosecount());
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * 更新未处理，处理中，待复检，已完成的数据
	 * @param getQuestionCountMsgBean
	 */
	private void showFinishCountData(GetQuestionCountMsgBean getQuestionCountMsgBean) {
		try {
			// Goes through the five-argument form, so the badges read waiting, in progress,
			// awaiting close and finished; the leading empty string is not placed in the list.
			initListdatas("",getQuestionCountMsgBean.getWaitcount(),getQuestionCountMsgBean.getDoingcount(),getQuestionCountMsgBean.getWaitclosecount(),getQuestionCountMsgBean.getFinishcount());
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * Four-argument form: badge order is all, waiting, in progress, awaiting close.
	 */
	private void initListdatas(String allCount,String waitCount,String doingCount,String waitCloseCount) {
		try {
			stringList.clear();
			stringList.add(allCount);
			stringList.add(waitCount);
			stringList.add(doingCount);
			stringList.add(waitCloseCount);
			initTabViewCount(stringList);
		}catch (Exception e){
			e.printStackTrace();
		}

	}
	/**
	 * allCount is not placed in the list; the four badges are filled from the remaining arguments
	 * in order.
	 */
	private void initListdatas(String allCount,String waitCount,String doingCount,String waitCloseCount,String finishCount) {
		try {
			stringList.clear();
			stringList.add(waitCount);
			stringList.add(doingCount);
			stringList.add(waitCloseCount);
			stringList.add(finishCount);
			initTabViewCount(stringList);
		}catch (Exception e){
			e.printStackTrace();
		}

	}
	
	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		// Every new selection reloads data; reselecting the current tab does nothing because
		// onTabReselected is empty.
		mTabPosition = tab.getPosition();
		updateData();
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {

	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}
	/**
     * 按机构和人员获取指定标签页的问题列表
     */
    protected void getEventquestionByoid(String mCurrentTab) {
    	LoginDataBean loginDataBean = Kernel.getInstance().getLoginDataBean();
		String unitOid = loginDataBean.getOrgId();//orgid机构id，callerid 人员id
		String personOid = loginDataBean.getId();
		BaseApplication.getWorkMonitorVisits().getEventquestionByoid(unitOid, personOid, mCurrentTab, mCheckIds);
	}
    
    private boolean isSelectTree=false;
	@Override
	protected void onDestroy() {
		// The popup is dismissed before super.onDestroy so its window does not outlive the
		// activity.
		if (mTressPopupWindow != null) mTressPopupWindow.dismiss();
		super.onDestroy();
		// Released after super.onDestroy, then nulled so the fragments and tabs are not held.
		if (viewPagerAdapter!=null){
			viewPagerAdapter.destroy();
			viewPagerAdapter=null;
		}
		tabItemInfos=null;
		tabLayout=null;
	}
	
}
