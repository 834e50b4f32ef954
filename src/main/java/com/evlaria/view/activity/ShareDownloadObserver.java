/*
 * Receives UpdateChecker's version response for ShareActivity.startDownload. onNext starts
 * DownloadService with a fixed file name, a fixed redirect URL and the md5 taken from the
 * response. onError and onComplete are empty, so a failed check starts nothing and shows nothing.
 */
package com.evlaria.view.activity;

import android.content.Intent;

import com.evlaria.http.response.VersionResponse;
import com.evlaria.http.service.DownloadService;

import io.reactivex.observers.DisposableObserver;

final class ShareDownloadObserver extends DisposableObserver<VersionResponse> {
  final ShareActivity activity;

  ShareDownloadObserver(ShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete() {

  }

  @Override
  public void onError(Throwable e) {

  }

  @Override
  public void onNext(VersionResponse versionResponse) {
    Intent intent = new Intent(activity, DownloadService.class);
    String fileName = "SuperCleaner.apk";
    String downloadUrl = "https://api.updates.example/api/redirect?name=supercleaner&to=latestversion";
    // Only the md5 comes from the response; the file name and download URL above do not depend on
    // it.
    String md5 = versionResponse.apkInfo.md5;
    intent.putExtra("file_name", fileName);
    intent.putExtra("download_url", downloadUrl);
    intent.putExtra("md5", md5);
    activity.startService(intent);
  }

  @Override
  protected void onStart() {
    super.onStart();
  }
}
