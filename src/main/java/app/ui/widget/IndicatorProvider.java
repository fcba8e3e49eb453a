/*
 * Supplies the IndicatorOptions that hold an indicator's paint and sizes.
 */
package app.ui.widget;

public interface IndicatorProvider {

    IndicatorOptions getIndicator();

}
