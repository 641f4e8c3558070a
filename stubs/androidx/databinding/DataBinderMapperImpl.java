// Stand-in for the app-level androidx.databinding.DataBinderMapperImpl that the data-binding
// build step generates: it merges the app's own mapper (com.lorlemex.android.DataBinderMapperImpl).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lorlemex.android.DataBinderMapperImpl());
    }
}
