/*
 * View callback that receives the FileInfo emitted after an upload.
 */
package shop.mvp.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.mvp.model.entity.FileInfo;

public interface FileUploadView extends IView {
    void showUploadedFile(FileInfo fileInfo);
}
