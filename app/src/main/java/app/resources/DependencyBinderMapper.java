package app.resources;

import androidx.databinding.DataBinderMapper;

/**
 * The binder mapper of the app's resources: they hold no data-bound layout, so it binds none.
 */
public class DependencyBinderMapper extends DataBinderMapper {
}
