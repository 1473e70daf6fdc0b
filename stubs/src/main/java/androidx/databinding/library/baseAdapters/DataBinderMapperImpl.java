package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

/**
 * Stand-in for the mapper of data binding's base adapters library (not served): that library has
 * no layouts, so it binds none.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
