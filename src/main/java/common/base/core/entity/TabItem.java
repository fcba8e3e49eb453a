package common.base.core.entity;

import lombok.Data;

/**
 * One tab of a tab list: its name and whether it is the selected one (CategoryTabAdapter styles
 * the selected tab differently).
 */
@Data
public class TabItem {
    private String name;
    private boolean selected;
}
