// Stand-in for MapLibre's Style (see org/maplibre/android/MapLibre.java): keeps the style URI and
// the sources and layers added to it.
package org.maplibre.android.maps;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.sources.Source;

public class Style {
    private final String uri;
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final List<Layer> layers = new ArrayList<>();

    public Style(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public void addSource(Source source) {
        if (sources.containsKey(source.getId())) {
            // Throws IllegalStateException here, where MapLibre throws CannotAddSourceException
            // for a duplicate source id.
            throw new IllegalStateException("Source " + source.getId() + " already exists");
        }
        sources.put(source.getId(), source);
    }

    public void addLayer(Layer layer) {
        if (getLayer(layer.getId()) != null) {
            // Throws IllegalStateException here, where MapLibre throws CannotAddLayerException for
            // a duplicate layer id.
            throw new IllegalStateException("Layer " + layer.getId() + " already exists");
        }
        layers.add(layer);
    }

    public Source getSource(String id) {
        return sources.get(id);
    }

    @SuppressWarnings("unchecked")
    public <T extends Source> T getSourceAs(String id) {
        return (T) sources.get(id);
    }

    public Layer getLayer(String id) {
        for (Layer layer : layers) {
            if (layer.getId().equals(id)) return layer;
        }
        return null;
    }

    public List<Layer> getLayers() {
        return layers;
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    public static class Builder {
        private String uri;

        public Builder fromUri(String uri) {
            this.uri = uri;
            return this;
        }

        public String getUri() {
            return uri;
        }
    }
}
