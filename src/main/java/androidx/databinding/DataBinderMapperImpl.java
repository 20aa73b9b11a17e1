package androidx.databinding;

/**
 * The mapper DataBindingUtil creates (the data-binding compiler writes this class in a Gradle build): hands over to the
 * app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The app's mapper is the only one this mapper hands over to.
        addMapper(new com.pelvalix.dice_simulator_baw.DataBinderMapperImpl());
    }
}
