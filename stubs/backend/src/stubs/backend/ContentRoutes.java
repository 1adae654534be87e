package stubs.backend;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.backend.BackendStub.Json;

/**
 * Part of the backend stand-in (see BackendStub): file storage standing in for the Azure blob store
 * (upload URLs with a SAS token, PUT of the blob, GET of it), thumbnails, ...
 */
final class ContentRoutes {
    private final BackendStub s;

    ContentRoutes(BackendStub s) {
        this.s = s;
    }

    void register() {
    }

    static String saveFile(BackendStub s, byte[] data, String extension) {
        return "";
    }
}
