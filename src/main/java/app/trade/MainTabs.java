/*
 * Defines the five main-screen tabs by position: the tab list, the route names and
 * createFragment's cases all use the same index. So getTabIndex("otc") gives 3, and
 * createFragment(3) builds an OtcFragment. Reordering one list without the others mismatches
 * titles, icons and screens.
 */
package app.trade;

import android.support.v4.app.Fragment;

import com.bitmy.exchange.R;
import com.soldavan.android.otc.ui.fragment.OtcFragment;
import com.soldavan.bitz.account.other.fragment.AccountFragment;
import com.soldavan.bitz.exchange.fragment.ExchangeFragment;
import com.soldavan.bitz.home.frag.HomeFragment;
import com.soldavan.bitz.market.MarketsFragment;

import java.util.Arrays;
import java.util.List;

public class MainTabs {
    public class Tab {
        public String title;
        public int iconRes;

        public Tab(String title, int iconRes) {
            this.title = title;
            this.iconRes = iconRes;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getTitle() {
            return title;
        }
        @Override
        public int hashCode() {
            // The hash depends only on the title.
            return title.hashCode();
        }

    }


    /**
     * Fixed-size list from Arrays.asList; adding or removing tabs throws
     * UnsupportedOperationException.
     */
    public List<Tab> tabs = Arrays.asList(new Tab("home", R.drawable.home_home_selector),
            new Tab("HomeTitle", R.drawable.home_markets_selector),
            new Tab("ChangeTitle", R.drawable.home_exchange_selector),
            new Tab("OTC", R.drawable.home_otc_selector),
            new Tab("AccountTitle", R.drawable.home_account_selector));

    public List<String> tabNames = Arrays.asList("home", "market", "exchange", "otc", "account");

    public List<Tab> getTabs() {
        return tabs;
    }

    public int getTabIndex(String tabName) {
        // Returns -1 for an unknown name.
        return tabNames.indexOf(tabName);
    }

    public Fragment createFragment(int index) {
        Fragment fragment;
        switch (index) {
            case 0:
                fragment = new HomeFragment();
                break;
            case 1:
                fragment = new MarketsFragment();
                break;
            case 2:
                fragment = new ExchangeFragment();
                break;
            case 3:
                fragment = new OtcFragment();
                break;
            case 4:
                fragment = new AccountFragment();
                break;
            // Any index outside 0 to 4, including -1 from getTabIndex, falls back to the home
            // screen.
            default:
                fragment = new HomeFragment();
        }
        return fragment;
    }

}
