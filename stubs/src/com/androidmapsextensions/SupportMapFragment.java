// Stand-in for android-maps-extensions over the Google Maps renderer (play services can't be had here):
// the fragment hands over its map once its view exists; the view draws the lines and the
// displayed markers' icons around the camera, on a plain background.
package com.androidmapsextensions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.model.LatLng;
import java.util.ArrayList;
import java.util.List;

/**
 * Hands its map to callbacks at once or after view creation, but draws no map tiles: its view
 * fills one colour and places lines and marker icons by a linear scale around the camera target,
 * unlike the Google Maps renderer.
 */
public class SupportMapFragment extends Fragment {
  private final GoogleMap map = new GoogleMap();
  private final List<OnMapReadyCallback> waiting = new ArrayList<>();

  public void getExtendedMapAsync(OnMapReadyCallback callback) {
    if (getView() != null) {
      callback.onMapReady(map);
    } else {
      waiting.add(callback);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    MapView view = new MapView(inflater.getContext(), map);
    map.onChange = view::invalidate;
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    for (OnMapReadyCallback callback : waiting) {
      callback.onMapReady(map);
    }
    waiting.clear();
  }

  private static final class MapView extends View {
    private final GoogleMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    MapView(Context context, GoogleMap map) {
      super(context);
      this.map = map;
      paint.setStrokeWidth(8);
      paint.setColor(Color.rgb(21, 101, 192));
    }

    @Override
    protected void onDraw(Canvas canvas) {
      canvas.drawColor(Color.rgb(220, 232, 210));
      for (Polyline line : map.getPolylines()) {
        float[] last = null;
        for (LatLng point : line.getPoints()) {
          float[] xy = project(point);
          if (last != null) {
            canvas.drawLine(last[0], last[1], xy[0], xy[1], paint);
          }
          last = xy;
        }
      }
      for (Marker marker : map.getDisplayedMarkers()) {
        Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
        if (icon != null) {
          float[] xy = project(marker.getPosition());
          canvas.drawBitmap(icon, xy[0] - icon.getWidth() / 2f, xy[1] - icon.getHeight() / 2f, null);
        }
      }
    }

    private float[] project(LatLng point) {
      LatLng center = map.getCameraPosition().target;
      double scale = map.pixelsPerDegree() * getResources().getDisplayMetrics().density;
      return new float[] {
          (float) (getWidth() / 2.0 + (point.longitude - center.longitude) * scale),
          (float) (getHeight() / 2.0 - (point.latitude - center.latitude) * scale)};
    }
  }
}
