package gpr.tracking

import app.features.EndpointRepository

/** The tracking (GPR) endpoints from the remote config: the main one and its fallbacks. */
interface GprEndpointRepository : EndpointRepository
