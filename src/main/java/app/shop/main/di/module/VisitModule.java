package app.shop.main.di.module;

import dagger.Module;

/**
 * Module of VisitComponent. It binds nothing: the view is bound by the component builder and the
 * generated component builds VisitModel itself.
 */
@Module
public abstract class VisitModule {
}
