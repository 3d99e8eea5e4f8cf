// Stand-in for the Kotlin Android Extensions synthetic properties (the kotlin-android-extensions
// plugin is not used here): the views of layout activity_stationmsg that StationMsgActivity uses,
// looked up by id on the activity.
package kotlinx.android.synthetic.main.activity_stationmsg

import android.app.Activity
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import com.bitmy.exchange.R
import com.soldavan.android.common.widget.CommonTitleBar

val Activity.commonTitleBar: CommonTitleBar
    get() = findViewById<CommonTitleBar>(R.id.commonTitleBar)!!

val Activity.recyclerView: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recyclerView)!!

val Activity.swipeRefreshLayout: SwipeRefreshLayout
    get() = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
