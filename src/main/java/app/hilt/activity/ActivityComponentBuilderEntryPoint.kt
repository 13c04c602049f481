package app.hilt.activity

/** Entry point of the retained component through which an activity component is built. */
interface ActivityComponentBuilderEntryPoint
