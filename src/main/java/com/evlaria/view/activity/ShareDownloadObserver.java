package com.evlaria.view.activity;

import android.content.Intent;

import com.evlaria.http.response.VersionResponse;
import com.evlaria.http.service.DownloadService;

/**
 * Receives the result of the update check started in ShareActivity.startDownload and hands the
 * download to DownloadService.
 */
final class ShareDownloadObserver extends io.reactivex.e.a_2<VersionResponse> {
  final ShareActivity activity;

  ShareDownloadObserver(ShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a() {

  }

  @Override
  public void b(Throwable e) {

  }

  @Override
  public void e(VersionResponse versionResponse) {
    Intent intent = new Intent(activity, DownloadService.class);
    String fileName = "SuperCleaner.apk";
    String downloadUrl = "https://api.updates.example/api/redirect?name=supercleaner&to=latestversion";
    String md5 = versionResponse.apkInfo.md5;
    intent.putExtra("file_name", fileName);
    intent.putExtra("download_url", downloadUrl);
    intent.putExtra("md5", md5);
    activity.startService(intent);
  }

  @Override
  protected void d() {
    super.d();
  }
}
