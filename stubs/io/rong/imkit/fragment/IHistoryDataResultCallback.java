// Stand-in for the RongCloud IMKit (not served): only the members this app calls.
package io.rong.imkit.fragment;

public interface IHistoryDataResultCallback<T> {
    void onResult(T data);
}
