/*
 * Callbacks from the downloads list for playing an item within a list, deleting an item, or
 * stopping its download.
 */
package com.tallenex.digitoon.presentation.download;

import com.tallenex.digitoon.downloadmanager.DownloadModel;

import java.util.List;

public interface DownloadedItemListener {

    void onPlayButtonClick(List<DownloadModel> downloadedModels, int position);

    void onDeleteButtonClick(DownloadModel downloadedModel);

    void onStopDownloadClick(DownloadModel downloadedModel, int adapterPosition);

}
