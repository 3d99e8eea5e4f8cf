package com.soldavan.android.common;

/**
 * Stand-in for the mapper the data-binding compiler generates for the common module (a build
 * artefact, absent from the sources): that module declares no binding layouts, so, like the
 * adapters library's mapper, it maps none.
 */
public class DataBinderMapperImpl extends com.android.databinding.library.baseAdapters.DataBinderMapperImpl {
}
