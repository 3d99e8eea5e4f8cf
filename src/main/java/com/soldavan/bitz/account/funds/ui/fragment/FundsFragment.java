/*
 * Shows the user's per-coin balances in an expandable list with a FundsHeader on top, and decides
 * whether the deposit and withdraw screens may open. FundsPresenter, created in initData and tied
 * to the lifecycle, loads balances and security info and reports back through onFundsSuccess,
 * onFundsError and onUpdateSafeSuccess. Balances are kept in three lists: all coins, coins passing
 * the small-balance threshold, and search hits. The adapter gets whichever list the hide-small
 * flag and the search key select. Header events change those fields and pick the list again, and
 * the cached user record plus the security info gate deposit and withdraw.
 */
package com.soldavan.bitz.account.funds.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.bitmy.exchange.R;
import com.soldavan.android.common.base.BaseFragment;
import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;
import com.soldavan.android.common.data.local.sp.bean.UserVo;
import com.soldavan.bitz.account.funds.presenter.FundsPresenter;
import com.soldavan.bitz.account.funds.ui.activity.ChargeRecordActivity;
import com.soldavan.bitz.account.funds.ui.activity.RechargeActivity;
import com.soldavan.bitz.account.funds.ui.activity.TransferActivity;
import com.soldavan.bitz.account.funds.ui.activity.WithDrawActivity;
import com.soldavan.bitz.account.funds.ui.dialog.WithDrawTipDialog;
import com.soldavan.bitz.model.BalanceVo;
import com.soldavan.bitz.model.SafeVo;

import app.account.session.UserSession;
import app.account.session.AppConfig;
import app.util.ToastUtil;
import app.trade.adapter.FundsAdapter;
import app.funds.contract.FundsContract;
import app.funds.contract.FundsView;

import java.util.ArrayList;
import java.util.List;

public class FundsFragment extends BaseFragment implements FundsHeader.OnFundsHeaderListener, SwipeRefreshLayout.OnRefreshListener, FundsAdapter.FundsListener, FundsView {
    @BindView(R.id.expandlv)
    public ExpandableListView mExpandLv;
    @BindView(R.id.funds_swipe)
    public SwipeRefreshLayout funds_swipe;
    public FundsAdapter mAdapter;
    public FundsHeader mHeader;
    public FundsPresenter mPresemter;

    public List<BalanceVo.InfoBean> mAllBalanceList = new ArrayList<>();     /*保存所有的货币*/

    public List<BalanceVo.InfoBean> mShowBalanceList = new ArrayList<>(); /*过滤后的货币(显示设置的金额以上)*/

    public List<BalanceVo.InfoBean> mSearchList = new ArrayList<>(); /*用于进行搜索的货币列表*/
    /**
     * Read from the same setting FundsHeader uses for its eye icon, so the header and the list
     * start in the same state.
     */
    public Boolean mHideSmallBalance = AppConfig.getInstance().isShowHighNum();  //默认显示高级余额

    //是否显示资产
    public Boolean mShowBalance = true;


    /**
     * Small-balance threshold in BTC; dealShowList compares each coin's btc value with it, and
     * onSmallBalNumber replaces it.
     */
    public Double mSmall = Double.valueOf(AppConfig.getInstance().getSmallNum());
    public String mSearchKey = "";
    public WithDrawTipDialog mWithDrawTipDialog;
    public UserVo mUserInfo;
    /**
     * Copied from the security info's auth_change. It stays 0 until onUpdateSafeSuccess runs, and
     * checkWithDrawStatus rejects 0 with a network-error toast.
     */
    public int mWithDrawStatus;
    /**
     * Whether today's withdrawn amount is still under the user's limit. It is false until
     * onUpdateSafeSuccess computes it, so withdrawals stay blocked before then.
     */
    public boolean mUserDayCoin;
    public BalanceVo mBalanceVo;

    /**
     * 检查充值状态
     */
    private boolean checkDepositStatus() {
        //PC端注册且邮箱未激活时，提示在PC端激活
        if (mUserInfo.getSignup_type().equals("1")) {
            // Blocks only users whose signup type is "1" and whose email is not activated; every
            // other user passes.
            if (mUserInfo.getActivate_email().equals("0")) {
                ToastUtil.updateFormattedToast("activateByPC");
                return false;
            }
        }

        return true;
    }

    /**
     * Checks run in order and stop at the first failure: status loaded, email bound, Google or
     * mobile check on, level not "0", trade password set, status not 2, daily limit not reached.
     * The four account-setup checks share the tip dialog, and the rest show a toast.
     */
    private boolean checkWithDrawStatus() {
        if (mWithDrawStatus == 0) {
            ToastUtil.updateFormattedToast("networkError");
            return false;
        }

        //提币做出限制，未绑定邮箱不能提币
        if (mUserInfo.getBind_email().equals("0")) {
            mWithDrawTipDialog.show(getActivity());
            return false;
        }
        //提币需要手机或谷歌验证
        if (mUserInfo.getValidate_google().equals("0") && mUserInfo.getValidate_mobile().equals("0")) {
            mWithDrawTipDialog.show(getActivity());
            return false;
        }

        if (mUserInfo.getLevel().equals("0")) {
            mWithDrawTipDialog.show(getActivity());
            return false;
        }

        if (mUserInfo.getTradepwd().equals("0")) {
            mWithDrawTipDialog.show(getActivity());
            return false;
        }

        if (mWithDrawStatus == 2) {
            ToastUtil.updateFormattedToast("resetSecuritySettingWarning");
            return false;
        } else if (mUserDayCoin == false) {
            ToastUtil.updateFormattedToast("outOfWithdraw24hLimit");
            return false;
        }

        return true;
    }

    public static FundsFragment newInstance() {
        return new FundsFragment();
    }

    @Override
    public void setPresenter(FundsContract presenter) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_funds;

    }

    @Override
    public void initData() {
        mPresemter = new FundsPresenter(this, getActivity());

        // Registered as a lifecycle observer before the first load, so the presenter receives this
        // fragment's lifecycle events.
        getLifecycle().addObserver(mPresemter);

        mPresemter.loadSafeInfo();
    }

    @Override
    public void initWidget(View root) {
        funds_swipe.setOnRefreshListener(this);
        // The spinner starts on so the first load shows progress; onFundsSuccess or onFundsError
        // turns it off.
        funds_swipe.setRefreshing(true);
        mAdapter = new FundsAdapter(getActivity());

        mExpandLv.setAdapter(mAdapter);

        mHeader = new FundsHeader(getActivity());

        mHeader.setOnFundsHeaderListener(this);

        mExpandLv.addHeaderView(mHeader);

        mAdapter.setListener(this);
        // 展开一组时收起其他组
        mExpandLv.setOnGroupExpandListener(groupPosition -> {
            // Bounded by the full list's size, which is at least the size of any filtered list the
            // adapter holds, so every visible group is covered.
            for (int i = 0; i < mAllBalanceList.size(); i++) {
                if (i != groupPosition) {
                    mExpandLv.collapseGroup(i);
                }
            }
        });
        mWithDrawTipDialog = WithDrawTipDialog.newInstance();
        // Cached user record, read by both check methods and by onUpdateSafeSuccess.
        mUserInfo = UserSession.getInstance().getUserInfo();

    }

    @Override
    public void onChargeRecordClick() {
        // Always opens the records for BTC with type 0 (deposits), whatever coin is selected.
        ChargeRecordActivity.start(getActivity(), "btc", "Bitcoin", 0);
    }

    @Override
    public void onCoinPairClick(MarketsDetailVo vo) {
        // Returns the chosen market to the calling activity as a result, then closes that
        // activity.
        Intent intent = new Intent();
        intent.putExtra("marketDetailVo", vo);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onFundsChildClick(int childId, String coinName, String coinDetail) {

        // Any other child id is ignored.
        switch (childId) {
            case R.id.ll_deposit:
                if (checkDepositStatus()) {
                    RechargeActivity.start(getActivity(), coinName, coinDetail);
                }
                break;
            case R.id.ll_withdraw:
                if (checkWithDrawStatus()) {
                    WithDrawActivity.launch(getActivity(), coinName, coinDetail);
                }
                break;
        }

    }

    @Override
    public void onFundsError(String s) {
        if (funds_swipe != null && funds_swipe.isRefreshing()) {
            funds_swipe.setRefreshing(false);
        }
    }

    @Override
    public void onFundsSuccess(BalanceVo balanceVo) {
        if (funds_swipe != null && funds_swipe.isRefreshing()) {
            funds_swipe.setRefreshing(false);
        }
        mAllBalanceList.clear();
        // Stored before dealShowHide so the header draws the new totals.
        mBalanceVo = balanceVo;

        // Balances are shown when the saved hide setting is false.
        boolean hideShowBal = AppConfig.getInstance().isShowHideBal();

        dealShowHide(!hideShowBal);
        if (mAllBalanceList.size() > 0) {
            for (int i = 0; i < mAllBalanceList.size(); i++) {
                mAllBalanceList.set(i, balanceVo.getInfo().get(i));
            }
        } else {
            // The list was cleared above, so it now holds exactly the response's coins, in
            // response order.
            mAllBalanceList.addAll(balanceVo.getInfo());
        }
        // Order matters: the threshold list is rebuilt from the fresh full list, then the adapter
        // picks a list, then the search narrows it if a key is set.
        dealShowList();
        dealShowHideSmallBalance(mHideSmallBalance);

        search(mSearchKey);

        mAdapter.setBalanceVisible(mShowBalance);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 搜索
     *
     * @param seatchKey 要搜索的关键字
     */
    private void search(String seatchKey) {
        // An empty key restores the unfiltered list for the current hide-small setting.
        if (seatchKey.isEmpty()) {
            dealShowHideSmallBalance(mHideSmallBalance);
        } else {
            mSearchList.clear();
            // Searches the threshold list when small balances are hidden, otherwise all coins.
            if (mHideSmallBalance == true) {
                for (int i = 0; i < mShowBalanceList.size(); i++) {
                    // The key is lowercased but names are compared as stored, so "BT" matches a
                    // name containing "bt" and not one stored as "BT".
                    if (mShowBalanceList.get(i).getName().contains(seatchKey.toLowerCase()) == true) {
                        mSearchList.add(mShowBalanceList.get(i));
                    }
                }

            } else {
                for (int i = 0; i < mAllBalanceList.size(); i++) {
                    if (mAllBalanceList.get(i).getName().contains(seatchKey.toLowerCase()) == true) {
                        mSearchList.add(mAllBalanceList.get(i));
                    }
                }
            }
            mAdapter.setItems(mSearchList);

        }
    }

    @Override
    public void onHideSmallBalanceClick(boolean hideSmall) {
        // Saved so that a new FundsFragment and FundsHeader start in this state.
        AppConfig.getInstance().setShowHighNum(hideSmall);
        mHideSmallBalance = hideSmall;
        dealShowHideSmallBalance(mHideSmallBalance);
        // The search runs again so an active key keeps filtering the newly chosen list.
        search(mSearchKey);
    }


    /**
     * 设置是否显示资产
     *
     * @param mShowBal 资产是否可见
     */
    public void dealShowHide(boolean mShowBal) {
        mShowBalance = mShowBal;

        // Header and adapter are checked because they exist only after initWidget has run.
        if (mHeader != null) {
            mHeader.setBalanceVisible(mBalanceVo, mShowBal);
        }
        if (mAdapter != null) {
            mAdapter.setBalanceVisible(mShowBal);
        }
    }

    /**
     * 设置是否隐藏小额资产
     *
     * @param showSmall 为true时只显示过滤后的资产
     */
    public void dealShowHideSmallBalance(boolean showSmall) {
        // Only replaces the adapter's items; callers apply any search afterwards.
        if (showSmall) {
            mAdapter.setItems(mShowBalanceList);

        } else {
            mAdapter.setItems(mAllBalanceList);
        }
    }

    public void dealShowList() {
        mShowBalanceList.clear();
        // With threshold 0 a coin needs a positive balance; with any other threshold a coin equal
        // to it is kept. So threshold 0 drops btc 0, and threshold 0.001 keeps 0.001 but drops
        // 0.0009.
        for (int i = 0; i < mAllBalanceList.size(); i++) {
            try {
                double btc = Double.valueOf(mAllBalanceList.get(i).getBtc());//资产
                if (mSmall == 0) {
                    if (btc > mSmall) {
                        mShowBalanceList.add(mAllBalanceList.get(i));
                    }
                } else {
                    if (btc >= mSmall) {
                    /*显示等于小额资产的数据*/
                        mShowBalanceList.add(mAllBalanceList.get(i));
                    }
                }
            } catch (NumberFormatException e) {
                // A coin whose btc value is not a number is left out, and one toast is shown for
                // each such coin.
                ToastUtil.showToastWithView("未知异常错误");
            }

        }
    }

    @Override
    public void onRefresh() {
        // Reloads both balances and security info; the spinner stops when the balance result
        // arrives.
        mPresemter.loadCoins();
        mPresemter.loadSafeInfo();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Balances reload on every resume, while security info loads only in initData and
        // onRefresh.
        mPresemter.loadCoins();
    }

    @Override
    public void onSearchKey(String keyWord) {
        // Stored so later balance loads and toggles apply the same search again.
        mSearchKey = keyWord;
        search(keyWord);
    }

    @Override
    public void onSmallBalNumber(String m) {
        try {
            mSmall = Double.valueOf(m);    //设置显示金额的最小值
        } catch (NumberFormatException e) {
            // If the value cannot be parsed, the previous threshold is kept and the lists are
            // still rebuilt below.
            ToastUtil.showToastWithView(e.getMessage());
        }
        dealShowList();
        // When small balances are shown, the adapter holds the full list, which a new threshold
        // does not change, so no new pick is needed.
        if (mHideSmallBalance) {
            search(mSearchKey);
        }
    }

    @Override
    public void onTransCLick(String baseCoinName, String tradeCoinName) {
        // Passes the trade coin first, the base coin second, and mode 2.
        TransferActivity.launch(getActivity(), tradeCoinName, baseCoinName, 2);
    }

    @Override
    public void onUpdateSafeSuccess(SafeVo vo) {

        mWithDrawStatus = vo.getAuth_change();

        //计算用户24小时内是否还能提币
        if (mUserInfo == null) return;

        // The level string must parse as an int, or this throws NumberFormatException.
        int userLevel = Integer.valueOf(mUserInfo.getLevel()); //用户等级

        double useCoin = vo.getUse_coin();// 用户今日已经提币的btc数量

        // Both daily limits arrive as strings and are parsed as BTC amounts.
        double levelOneLimit = Double.valueOf(vo.getLevel_one());     //初级认证的btc额度

        double levelTwoLimit = Double.valueOf(vo.getLevel_two());     //高级认证的btc额度


        // Levels other than 1 and 2 fall into default and cannot withdraw. Level 1 and non-VIP
        // level 2 are blocked when the amount used today reaches or exceeds the limit: used 0.5
        // with limit 2 allows, used 2 with limit 2 blocks.
        switch (userLevel) {
            case 0:        //注册会员
            default:
                mUserDayCoin = false;
                break;
            case 1:     //初级
                mUserDayCoin = useCoin < levelOneLimit;
                break;
            case 2:  //高级
                if (mUserInfo.getIsVipBig()) { //VIP用户按个人额度判断
                    // For example, having used 1.2 with a personal limit of 5 still allows a
                    // withdrawal, even if the shared level-two limit is lower.
                    double coinLimit = Double.valueOf(mUserInfo.getCoin_limit());
                    // At or above the personal limit, withdrawal is blocked.
                    mUserDayCoin = useCoin < coinLimit; //今日可以提
                } else {
                    mUserDayCoin = useCoin < levelTwoLimit;

                }
                break;
        }
    }

}
