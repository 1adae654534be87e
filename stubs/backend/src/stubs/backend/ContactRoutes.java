package stubs.backend;

final class ContactRoutes {
    private final BackendStub s;

    ContactRoutes(BackendStub s) {
        this.s = s;
    }

    void register() {
    }
}
