/*
 * Marker interface with no methods. It bounds the holder type parameters of ItemCallback and
 * SearchRuleListener.
 */
package app.ui.widget;

public interface IndicatorItem {

}
