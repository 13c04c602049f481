package app.ride3

// The post-trip cards name these pieces by other names than the classes that do the work.

/** A tag chip's label: [SupportLambda] mode 0. */
typealias TagChipLabel = SupportLambda
