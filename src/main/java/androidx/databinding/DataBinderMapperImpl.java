package androidx.databinding;

/**
 * Normally generated per app by the data-binding compiler; DataBindingUtil instantiates it. It
 * registers the app's mapper, which brings in the libraries' mappers as its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.bridetro.operate.DataBinderMapperImpl());
    }
}
