/*
 * Model contract that uploads a file from a parameter map and emits the resulting FileInfo.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.farm_shop.mvp.model.entity.FileInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface FileUploadModel extends IModel {

    Observable<FileInfo> uploadFile(Map<String, Object> params);
}
