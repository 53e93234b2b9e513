package android.databinding;

/**
 * DataBindingUtil does "new android.databinding.DataBinderMapperImpl()"; the data binding
 * compiler normally generates this class in the app.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Registers the app module's mapper so its layouts can be resolved through this merged
        // mapper.
        addMapper(new com.obranix.youchezu.DataBinderMapperImpl());
    }
}
