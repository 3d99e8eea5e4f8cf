/*
 * Shows station notices in a paged list with pull-to-refresh and load-more. StationMsgPresenter
 * does the loading and read-marking, and its results come back through the StationMsgView
 * callbacks below. initWidget builds the adapter and wires the listeners, initData creates the
 * presenter and registers it as a lifecycle observer, and the first page is requested after a
 * short delay. Tapping a notice's detail opens a screen chosen by the adapter's type constant,
 * using the extra string arguments the adapter passes.
 */
package com.soldavan.bitz.account.other.activity

import android.content.Context
import android.content.Intent
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import app.account.StationMsgView
import app.notice.NoticeDialogListener
import app.ui.CustomLoadMoreView
import com.bitmy.exchange.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.soldavan.android.common.base.BaseActivity
import com.soldavan.android.common.widget.CommonTitleBar
import com.soldavan.android.otc.im.OTCIMActivity
import com.soldavan.android.otc.ui.activity.OtcOrderDetailsActivity
import com.soldavan.bitz.account.funds.ui.activity.DepositDetailActi
import com.soldavan.bitz.account.funds.ui.activity.WithDrawDetailActi
import com.soldavan.bitz.account.kyc.IdentityActivity
import com.soldavan.bitz.account.other.adapter.StationMsgAdapter
import com.soldavan.bitz.account.other.presenter.StationMsgPresenter
import com.soldavan.bitz.model.Notice
import kotlinx.android.synthetic.main.activity_stationmsg.*

class StationMsgActivity : BaseActivity(), StationMsgView {

    // Launches with a plain intent that carries no extras.
    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, StationMsgActivity::class.java))
        }
    }

    // Assigned in initData; the listeners read it only when they fire, and reading it before
    // assignment throws UninitializedPropertyAccessException.
    lateinit var mPresenter: StationMsgPresenter

    override fun getLayoutId(): Int {
        return R.layout.activity_stationmsg
    }

    override fun initWidget() {
        super.initWidget()
        // The title bar's right button asks the presenter to mark every notice read.
        commonTitleBar.setOnRightClickListener(object : CommonTitleBar.RightClickListener {
            override fun onRightClick() {
                mPresenter.markAllRead(this@StationMsgActivity)
            }
        })

        setupViews()
    }

    lateinit var mAdapter: StationMsgAdapter

    fun setupViews() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Starts with null data; rows arrive later through setNewData.
        mAdapter = StationMsgAdapter(null).apply {
            setOnDetailClickListener(object : NoticeDialogListener {
                // The args count must match the type: one for message and order, two for deposit
                // and withdrawal. For example, typeCoinIn with args "BTC" and "12" opens
                // DepositDetailActi with "btc" and "12". A mismatched count opens nothing, but the
                // read check above still runs.
                override fun showNotice(notice: Notice, position: Int, type: Int, vararg args: String) {

                    // Compares against the string "1", so markRead is requested only for notices
                    // whose is_read holds exactly that text.
                    if (notice.is_read.equals("1")) {
                        mPresenter.markRead(this@StationMsgActivity, notice, position)
                    }
                    if (type == StationMsgAdapter.typeMessage) {
                        if (args.size == 1) {
                            OTCIMActivity.start(this@StationMsgActivity, args[0], 1)
                        }
                    } else if (type == StationMsgAdapter.typeOrder) {
                        if (args.size == 1) {
                            OtcOrderDetailsActivity.start(this@StationMsgActivity, args[0])
                        }
                    } else if (type == StationMsgAdapter.typeCoinIn) {
                        if (args.size == 2) {
                            DepositDetailActi.startFromTable(this@StationMsgActivity, args[0].toLowerCase(), args[1])
                        }
                    } else if (type == StationMsgAdapter.typeCoinOut) {
                        if (args.size == 2) {
                            WithDrawDetailActi.startWithCoin(this@StationMsgActivity, args[0].toLowerCase(), args[1])
                        }
                    } else if (type == StationMsgAdapter.typeSecondAuth || type == StationMsgAdapter.typeKaAuth) {
                        IdentityActivity.start(this@StationMsgActivity)

                    }else if (type ==StationMsgAdapter.typeDistribute)     {

                        DistriHisActivity.start( this@StationMsgActivity)
                    }
                }
            })
            // A tap on a row's root view marks that row's notice read; the item is cast to Notice,
            // so any other item type would throw ClassCastException.
            setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                    val id = view.id
                    if (id == R.id.rootView) {
                        mPresenter.markRead(this@StationMsgActivity, adapter.data[position] as Notice, position)
                    }
                }
            })
        }
        recyclerView.adapter = mAdapter

        // Load-more is switched off while page one reloads, and appendNotices switches it back on.
        swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                mPresenter.loadFirstPage()
                mAdapter.setEnableLoadMore(false)
            }
        })

        mAdapter.setLoadMoreView(CustomLoadMoreView())
        mAdapter.setEmptyView(R.layout.layout_empty_white, recyclerView)
        // Runs when the list is scrolled to its end and asks the presenter for the next page.
        mAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                mPresenter.loadNextPage()
            }
        }, recyclerView)
    }

    override fun initData() {
        mPresenter = StationMsgPresenter(this)
        lifecycle.addObserver(mPresenter)
        // The spinner shows at once, while the first load is posted 500 ms later on the layout's
        // message queue.
        swipeRefreshLayout.isRefreshing = true
        swipeRefreshLayout.postDelayed(object : Runnable {
            override fun run() {
                mPresenter.loadFirstPage()
            }
        }, 500)
    }

    // Replaces the whole adapter list with the page, then disableLoadMoreIfNotFullPage turns
    // load-more off when the rows do not fill the screen.
    override fun appendNotices(list: MutableList<Notice>?) {
        swipeRefreshLayout.isRefreshing = false
        mAdapter.setEnableLoadMore(true)
        // Both branches hand the list through unchanged; BaseQuickAdapter treats null as an empty
        // list, which shows the empty view.
        if (list == null) {
            mAdapter.setNewData(null)
        } else {
            mAdapter.setNewData(list)
        }
        mAdapter.disableLoadMoreIfNotFullPage()
    }

    // Only stops the refresh spinner.
    override fun showRetry() {
        swipeRefreshLayout.isRefreshing = false
    }

    // Puts the load-more footer into its failed state.
    override fun hideRetry() {
        mAdapter.loadMoreFail()
    }

    override fun showEmptyNotices() {
        // Called after mark-all-read: the first page is reloaded, so every row shows as read.
        mPresenter.loadFirstPage()
    }

    // Redraws every row; position and notice are not used.
    override fun updateNotice(position: Int, notice: Notice) {
        mAdapter.notifyDataSetChanged()
    }

    // hasMore chooses the footer state: loadMoreComplete keeps paging, and loadMoreEnd shows the
    // end. A null list leaves the current rows as they are.
    override fun showNoticeList(list: MutableList<Notice>?, hasMore: Boolean) {
        if (hasMore) {
            mAdapter.loadMoreComplete()
        } else {
            mAdapter.loadMoreEnd()
        }
        if (list != null) {
            mAdapter.setNewData(list)
        }
    }
}
