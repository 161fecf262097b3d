package androidx.databinding;

/**
 * The app's mapper, as the data-binding compiler generates it: it merges the app module's mapper,
 * which brings in the mappers of the other modules through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.yy.measuretool.DataBinderMapperImpl());
    }
}
