package android.databinding;

/**
 * Stand-in for the mapper the data-binding compiler generates for the application module: it
 * merges the app's mapper (com.soldavan.bitz.DataBinderMapperImpl) and its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    public DataBinderMapperImpl() {
        addMapper(new com.soldavan.bitz.DataBinderMapperImpl());
    }
}
