package app.views

typealias ViewFinder = views.ViewLookup
