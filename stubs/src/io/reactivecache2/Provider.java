// Stand-in for io.reactivecache2 (not served by the registries): one cache entry, a file named by
// its key whose first line is the class of the data (of the elements, for a list) and whose second
// line is the data as JSON. The file's age against the lifetime tells whether it is fresh.
package io.reactivecache2;

import com.google.gson.reflect.TypeToken;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * Offers only readWithLoader, unlike reactivecache2, whose providers also read, replace and evict.
 */
public class Provider<T> {
  private final ReactiveCache cache;
  private final String key;
  private final long lifeMillis;
  private final boolean list;

  Provider(ReactiveCache cache, String key, long lifeMillis, boolean list) {
    this.cache = cache;
    this.key = key;
    this.lifeMillis = lifeMillis;
    this.list = list;
  }

  /**
   * A fresh entry is returned without subscribing to the loader; else the loader runs and its
   * result is stored. When the loader fails, an expired entry is returned if the cache allows it.
   */
  public SingleTransformer<T, T> readWithLoader() {
    return loader -> Single.defer(() -> {
      File file = new File(cache.directory, key);
      if (file.exists() && System.currentTimeMillis() - file.lastModified() < lifeMillis) {
        return Single.just(read(file));
      }
      return loader.doOnSuccess(data -> write(file, data)).onErrorResumeNext(error ->
          cache.useExpiredData && file.exists() ? Single.just(read(file)) : Single.error(error));
    });
  }

  private T read(File file) throws IOException, ClassNotFoundException {
    List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
    Type type = Class.forName(lines.get(0));
    if (list) {
      type = TypeToken.getParameterized(List.class, type).getType();
    }
    return cache.speaker.fromJson(lines.get(1), type);
  }

  private void write(File file, T data) throws IOException {
    Object sample = list ? (((List<?>) data).isEmpty() ? "" : ((List<?>) data).get(0)) : data;
    String text = sample.getClass().getName() + "\n" + cache.speaker.toJson(data) + "\n";
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
  }
}
