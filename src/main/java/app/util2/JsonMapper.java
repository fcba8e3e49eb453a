/*
 * Lazily creates one shared Jackson ObjectMapper that ignores unknown JSON properties. The method
 * is synchronized, so concurrent first calls do not build separate mappers.
 */
package app.util2;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

public class JsonMapper {

    public static ObjectMapper mapper;

    public synchronized static ObjectMapper getMapper() {
        if(mapper == null){
            mapper = new ObjectMapper();
            mapper.getDeserializationConfig().set(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        }
        return mapper;
    }

}
