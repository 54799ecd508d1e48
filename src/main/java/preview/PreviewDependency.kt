package preview

/** The camera screen's view model, which DependencyProvider kind 1 resolves. */
typealias PreviewDependency = app.camera.ui.RecordViewModel
