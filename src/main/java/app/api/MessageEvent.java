/*
 * Lombok-generated data holder pairing an int key with any payload object.
 */
package app.api;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class MessageEvent {
    public int key;
    public Object body;
}
