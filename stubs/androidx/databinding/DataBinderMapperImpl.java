// Stand-in for the app-level androidx.databinding.DataBinderMapperImpl that the data-binding
// build step generates: it merges the app's own mapper (com.lorlemex.android.DataBinderMapperImpl),
// found by name as the runtime finds a feature module's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String APP_MAPPER = "com.lorlemex.android.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Data-binding mapper " + APP_MAPPER + " is missing", e);
        }
    }
}
