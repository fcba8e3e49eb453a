/*
 * Empty generic interface whose holder parameter must implement IndicatorItem.
 */
package app.ui.widget;

public interface SearchRuleListener<SearchRuleBean,V extends IndicatorItem> {

}
